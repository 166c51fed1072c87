/*
 * A Gson model for the WeChat Pay prepay response: a status code and message, plus the fields that
 * weixinPay copies into a PayReq.
 */
package cn.ralvefen.feishengshouhou.wxapi;

import com.google.gson.annotations.SerializedName;

public class WxPaybean {

    public int code;
    public String msg;
    public WxPaybean.DataBean data;

    public static class DataBean {

        public String appid;
        public String timestamp;
        public String partnerid;
        public String prepayid;
        /**
         * "package" is a Java keyword, so the JSON key is mapped onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String paySign;
    }
}
