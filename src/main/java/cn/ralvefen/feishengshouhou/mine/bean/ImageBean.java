/*
 * Response whose DataBean carries a single headimg string, next to the usual status code and
 * message.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

public class ImageBean {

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

        private String headimg;

        public String getHeadimg() {
            return headimg;
        }
    }
}
