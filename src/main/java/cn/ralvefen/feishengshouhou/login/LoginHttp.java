/*
 * Gathers the app's account requests behind one shared OkGoWrapper. Each method packs its
 * arguments into HttpParams and posts them with the bean class the reply is parsed into, either
 * with a Bean01Callback or, in the Rx variant, as a returned Observable. Most calls go to the same
 * endpoint and are told apart by the "api_name" field, and the caller passes in the form key under
 * which the phone number is sent.
 */
package cn.ralvefen.feishengshouhou.login;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.base.BaseCommonActivity;
import cn.ralvefen.feishengshouhou.login.bean.AuthCodeBean;
import cn.ralvefen.feishengshouhou.login.bean.LoginBean;

import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginHttp {

    private final OkGoWrapper mOkGoWrapper;

    private LoginHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    public static LoginHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Holder idiom: the JVM initializes sInstance only when get() first touches InstanceHolder,
     * and class initialization runs once, so one LoginHttp is made without any locking.
     */
    private static class InstanceHolder {
        private static final LoginHttp sInstance = new LoginHttp();
    }

    /**
     * 注册 邮箱
     */
    public void regist(String user_login, String user_pas, String code, Bean01Callback<LoginBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", user_login);
        // The password goes out under "user_pass", while register, gologin and upDataPassWorld
        // send it under "password".
        Params.put("user_pass", user_pas);
        Params.put("code", code);
        mOkGoWrapper.post("MAIL_REGIST_URL", null, Params, LoginBean.class, callback);
    }

    /**
     * 注册 手机
     */
    public Observable<LoginBean> rxPhoneRegist(String user_login, String user_pas, String code) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", user_login);
        Params.put("user_pass", user_pas);
        Params.put("code", code);
        // Unlike regist, no callback is taken; the caller chooses threads and lifetime by
        // composing on the returned Observable, as testRxRequst does.
        return mOkGoWrapper.rxPostBean01("MAIL_REGIST_URL", Params, LoginBean.class);
    }

    /**
     * Shows the Rx pattern. The request runs on the io scheduler and results come back on the
     * Android main thread. bindUntilEvent(DESTROY) ends the stream when the activity is destroyed,
     * so the callbacks are not delivered after that. Both outcomes dismiss the waiting dialog that
     * was opened first.
     */
    private void testRxRequst(BaseCommonActivity activity) {
        activity.showWaitingDialog("正在请求", false);
        rxPhoneRegist("账号1", "账号密码", "验证码")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        activity.dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String errMsg, Throwable t) {
                        // 处理失败的错误
                        activity.dismissWaitingDialog();
                    }
                });

    }

    /**
     * @param mobile   手机号
     * @param type     验证码类型
     */
    public void getAuthCode(String mobile, int type, String name, String api_name, Bean01Callback<AuthCodeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", api_name);
        params.put(name, mobile);
        params.put("type", type);
        mOkGoWrapper.post("https://app-server.example/App/Api/api", params, AuthCodeBean.class, callback);
    }

    /**
     * Note the argument order: phone comes before name here, but after name in gologin and
     * upDataPassWorld. Swapping them sends the number as the key.
     */
    public void register(String api_name, String phone, String password, String name, String code, Bean01Callback<AuthCodeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", api_name);
        params.put(name, phone);
        params.put("password", password);
        params.put("code", code);
        mOkGoWrapper.post("https://app-server.example/App/Api/api", params, AuthCodeBean.class, callback);

    }


    //登陆请求
    public void gologin(String api_name, String name, String phone, String password, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", api_name);
        params.put(name, phone);
        params.put("password", password);
        mOkGoWrapper.post("https://app-server.example/App/Api/api", params, LoginBean.class, callback);
    }

    //修改密码
    public void upDataPassWorld(String api_name, String name, String phone, String password, String code, Bean01Callback<AuthCodeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", api_name);
        params.put(name, phone);
        params.put("password", password);
        params.put("code", code);
        mOkGoWrapper.post("https://app-server.example/App/Api/api", params, AuthCodeBean.class, callback);
    }

}
