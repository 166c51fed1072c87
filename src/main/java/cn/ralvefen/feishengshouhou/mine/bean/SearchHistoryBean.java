/*
 * Response whose data is a plain list of strings rather than objects, next to the usual status
 * code and message.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.util.List;

public class SearchHistoryBean {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
