/*
 * Response with only a status code and message and no data payload.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

public class AddAddressbean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
