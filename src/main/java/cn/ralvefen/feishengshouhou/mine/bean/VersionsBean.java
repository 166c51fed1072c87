/*
 * Response for version info: DataBean gives a versions string and a url. Both are strings, so any
 * version comparison has to parse versions first.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

public class VersionsBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versions;
        private String url;

        public String getVersions() {
            return versions;
        }

        public String getUrl() {
            return url;
        }
    }
}
