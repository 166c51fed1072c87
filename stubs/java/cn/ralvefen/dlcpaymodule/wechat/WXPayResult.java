// Stand-in for the pay module's WXPayResult (cn.ralvefen.dlcpaymodule.wechat): the WeChat Pay outcome
// event posted on EventBus (errCode 0 = paid).
package cn.ralvefen.dlcpaymodule.wechat;

public class WXPayResult {

    private final int errCode;
    private final String errStr;

    public WXPayResult(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }
}
