package cn.ralvefen.feishengshouhou.login.bean;

public class AuthCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
