// Stand-in for the pay module's AliPayResult (cn.ralvefen.dlcpaymodule.alipay): an Alipay outcome code
// ("9000" paid, "6001" cancelled by the user).
package cn.ralvefen.dlcpaymodule.alipay;

public class AliPayResult {

    private final String resultStatus;

    public AliPayResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
