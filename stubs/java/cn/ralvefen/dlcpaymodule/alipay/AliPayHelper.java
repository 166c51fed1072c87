// Stand-in for the pay module's AliPayHelper (cn.ralvefen.dlcpaymodule.alipay). Billing is a service not
// available here: every payment answers "6001" (cancelled), so nothing is ever paid.
package cn.ralvefen.dlcpaymodule.alipay;

import android.app.Activity;

import io.reactivex.Single;

public class AliPayHelper {

    public static Single<AliPayResult> pay(Activity activity, String orderInfo) {
        return Single.fromCallable(() -> new AliPayResult("6001"));
    }
}
