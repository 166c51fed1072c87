/*
 * A model for the Alipay order response, whose data carries the pay code.
 */
package cn.ralvefen.feishengshouhou.wxapi;

public class ZfbPaybean {

    public int code;
    public String msg;

    public DataBean data;

    public static class DataBean {

        public String paycode;
    }

}
