/*
 * Response whose DataBean holds one list of strings, relative; getRelative returns that list
 * itself, or null if the field was never set.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.util.List;

public class ImageAllBean {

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

        private List<String> relative;

        public List<String> getRelative() {
            return relative;
        }
    }
}
