/*
 * Holds the shared response fields: a numeric code and a message.
 */
package cn.ralvefen.feishengshouhou.base;

public class BaseBean {

    public int code;
    public String msg;
}
