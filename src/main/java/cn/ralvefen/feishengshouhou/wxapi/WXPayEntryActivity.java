/*
 * An abstract base activity that adds WeChat Pay and Alipay payment to BaseActivity. onCreate
 * registers the app with the WeChat API and subscribes to EventBus. A WeChat payment is started by
 * sending a PayReq built from server data, and its outcome arrives later as a WXPayResult event.
 * The Alipay path runs AliPayHelper.pay off the main thread and reports the result on it. Both
 * paths show a waiting dialog and close it when a result arrives.
 */
package cn.ralvefen.feishengshouhou.wxapi;

import android.os.Bundle;

import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;
import cn.ralvefen.feishengshouhou.Information;
import cn.ralvefen.feishengshouhou.base.BaseActivity;

import com.licheedev.myutils.LogPlus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WXPayEntryActivity extends BaseActivity {

    private static final int FLAG_ALIPAY = 123;
    private IWXAPI mIWXAPI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPay();
    }

    private void initPay() {
        // The API is created and then registered with the same app key; sendReq relies on this
        // being done first.
        mIWXAPI = WXAPIFactory.createWXAPI(this, Information.WeChatAppkey);
        mIWXAPI.registerApp(Information.WeChatAppkey);

        //注册EventBus 接收微信支付结果
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no further payment events reach this activity
        // once destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 请求微信调取微信支付接口
     */
    private void requestWxPay(WxPaybean.DataBean data) {
        // The waiting dialog is closed only by onMessageEvent when WeChat reports back.
        showWaitingDialog("正在支付", false);
        WxPaybean bean = new WxPaybean();

        weixinPay(data);

    }

    /**
     * 调起微信支付接口
     */
    public void weixinPay(WxPaybean.DataBean data) {
        // Each field is copied straight from the server's prepay data; packageValue comes from the
        // JSON "package" key.
        PayReq req = new PayReq();

        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;

        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.packageValue = data.packageX;
        req.sign = data.paySign;

        req.extData = "app data";

        // Returns without waiting for the outcome, which comes back through the WXPayResult event.
        mIWXAPI.sendReq(req);

    }


    /**
     * MAIN thread mode lets the handler touch the dialog and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult result) {
        LogPlus.e("支付结果码=" + result.getErrCode() + "，错误提示=" + result.getErrStr());
        dismissWaitingDialog();
        // Only error code 0 counts as success; any other code is shown to the user with its
        // message.
        if (result.getErrCode() == 0) {
            showToast("微信支付成功");
        } else {
            showToast("微信支付失败，code=" + result.getErrCode() + "，msg=" + result.getErrStr());


        }
    }


    //---------------------------------------------------------支付宝--------------------------------

    /**
     * 调起支付宝接口
     */
    private void requestZfbPay(String paycode) {
        showWaitingDialog("正在支付", false);

        // subscribeOn(io) keeps the payment call off the main thread, and observeOn brings the
        // result back to it for the UI.
        AliPayHelper.pay(getActivity(), paycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                    @Override
                    public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                        // Runs first on success and on error alike.
                        dismissWaitingDialog();
                        // 出错时结果为 null
                        String resultStatus = aliPayResult == null ? null : aliPayResult.getResultStatus();
                        // The constant is compared first, so a null status simply counts as
                        // failure.
                        if ("9000".equals(resultStatus)) {
                            showToast("支付宝支付成功");

                        } else {
                            showToast("支付宝支付失败");
                        }
                    }
                });
    }

}
