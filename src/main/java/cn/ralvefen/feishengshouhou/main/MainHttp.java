/*
 * Wraps each after-sales server call in one method. Every method builds an HttpParams form with an
 * api_name that selects the server operation and the current user token, adds its own fields, and
 * posts the form through the shared OkGoWrapper to one common endpoint. The reply class is passed
 * along, so the Bean01Callback receives a typed bean on success, or a message and a Throwable on
 * failure. Nothing is kept between calls, and the token is read from UserHelper on every call, so
 * each request uses the token held at that moment. The single instance is reached through get().
 */
package cn.ralvefen.feishengshouhou.main;

import android.text.TextUtils;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.feishengshouhou.base.BaseBean;
import cn.ralvefen.feishengshouhou.main.bean.ActivationBean;
import cn.ralvefen.feishengshouhou.main.bean.AuthenticityBean;
import cn.ralvefen.feishengshouhou.main.bean.BannerBean;
import cn.ralvefen.feishengshouhou.main.bean.ProductInfo;
import cn.ralvefen.feishengshouhou.main.bean.RepairListBean;
import cn.ralvefen.feishengshouhou.main.bean.SearchResultDetailBean;
import cn.ralvefen.feishengshouhou.main.bean.ShipmentsBean;
import cn.ralvefen.feishengshouhou.main.bean.TypeBean;
import cn.ralvefen.feishengshouhou.mine.bean.ImageAllBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.licheedev.myutils.LogPlus;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

public class MainHttp {
    /**
     * Shared wrapper taken once in the constructor; every request in the class goes through it.
     */
    private final OkGoWrapper mOkGoWrapper;

    private MainHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * The holder class is loaded only on the first call, so the instance is built lazily. JVM
     * class initialization guarantees it is created exactly once, even when several threads call
     * get() at the same time.
     */
    public static MainHttp get() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private static final MainHttp sInstance = new MainHttp();
    }

    /**
     * 遍历查询资料库
     */
    public void getProductInfo(String code, Bean01Callback<ProductInfo> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "product_info");
        // The token is fetched when the request is built, not stored in this class, so a call made
        // after login or logout carries the current value.
        Params.put("token", UserHelper.get().getToken());
        Params.put("code", code);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, ProductInfo.class, callback);

    }

    /**
     * 获取报修类型
     */
    public void getTypeRepair(Bean01Callback<TypeBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "type_repair");
        Params.put("token", UserHelper.get().getToken());
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, TypeBean.class, callback);
    }

    /**
     * 图片上传
     */
    public void saveImages(List<File> files, Bean01Callback<ImageAllBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "imgs_uplode");
        params.put("token", UserHelper.get().getToken());
        // Logs how many files were passed, counting a null list as 0.
        LogPlus.e((files == null ? 0 : files.size()) + "");
        // Files are attached under the array-style key img[] only when there is at least one. With
        // a null or empty list the request still goes out, carrying just api_name and token.
        if (files != null && files.size() != 0) {
            params.putFileParams("img[]", files);
        }
        // Uses the post overload without the leading null argument that the other methods pass.
        // The reply is parsed into ImageAllBean, whose relative paths EvaluateActivity later sends
        // as imgs.
        mOkGoWrapper.post("https://service.example/App/productApi/index", params, ImageAllBean.class, callback);
    }

    /**
     * 提交保修申请
     * 产品编号
     * 问题描述
     * 联系人
     * 联系方式
     * 联系地址
     */
    public void repair(String product_code, String type, String describe, String linkman, String contact_way, String imgs, String contact_address, Bean01Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "repair");
        Params.put("token", UserHelper.get().getToken());
        Params.put("product_code", product_code);
        Params.put("type", type);
        Params.put("describe", describe);
        Params.put("linkman", linkman);
        Params.put("contact_way", contact_way);
        // imgs is optional here: a null value leaves the key out, whereas feedback always puts it.
        if (imgs != null) {
            Params.put("imgs", imgs);
        }
        Params.put("contact_address", contact_address);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, BaseBean.class, callback);
    }

    /**
     * 反馈类型
     */
    public void getTypeFeedback(Bean01Callback<TypeBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "type_feedback");
        Params.put("token", UserHelper.get().getToken());
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, TypeBean.class, callback);
    }

    /**
     * 意见反馈提交
     * 产品编号
     * 反馈类型
     * 问题描述
     * 联系人
     * 联系方式
     * 联系地址
     */
    public void feedback(String product_code, String type, String describe, String linkman, String contact_way, String imgs, String contact_address, Bean01Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "feedback");
        Params.put("token", UserHelper.get().getToken());
        Params.put("product_code", product_code);
        Params.put("type", type);
        Params.put("describe", describe);
        Params.put("linkman", linkman);
        Params.put("contact_way", contact_way);
        // Put without a null check, unlike repair.
        Params.put("imgs", imgs);
        Params.put("contact_address", contact_address);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, BaseBean.class, callback);
    }

    /**
     * 查询真伪
     */
    public void queryAuthenticity(String code, Bean01Callback<AuthenticityBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "authenticity_query");
        Params.put("token", UserHelper.get().getToken());
        Params.put("code", code);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, AuthenticityBean.class, callback);
    }


    /**
     * 激活保修
     */
    public void activation(String code, Bean01Callback<ActivationBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "activation");
        Params.put("token", UserHelper.get().getToken());
        // The code is sent under product_code here, while getProductInfo and queryAuthenticity
        // send it under code.
        Params.put("product_code", code);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, ActivationBean.class, callback);
    }

    /**
     * 申请列表
     */
    public void gerRepairList(String order_sn, String order_type, String activate_start_time, String activate_end_time, String repair_start_time, String repair_end_time, Bean01Callback<RepairListBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "repair_list");
        Params.put("token", UserHelper.get().getToken());
        // order_sn and order_type are always sent, even when empty; the four date bounds below are
        // sent only when set.
        Params.put("order_sn", order_sn);
        Params.put("order_type", order_type);
        // TextUtils.isEmpty is true for both null and an empty string, so an unset bound is left
        // out rather than sent blank. For example, if only repair_start_time is given, just that
        // one bound reaches the server.
        if (!TextUtils.isEmpty(repair_start_time)) {
            Params.put("repair_start_time", repair_start_time);
        }
        if (!TextUtils.isEmpty(repair_end_time)) {
            Params.put("repair_end_time", repair_end_time);
        }
        if (!TextUtils.isEmpty(activate_start_time)) {
            Params.put("activate_start_time", activate_start_time);
        }
        if (!TextUtils.isEmpty(activate_end_time)) {
            Params.put("activate_end_time", activate_end_time);
        }

        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, RepairListBean.class, callback);
    }

    /**
     * 申请列表详情
     */
    public void schedule(String oid, Bean01Callback<SearchResultDetailBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "schedule");
        Params.put("token", UserHelper.get().getToken());
        Params.put("oid", oid);

        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, SearchResultDetailBean.class, callback);
    }

    /**
     * 服务评价提交
     */
    public void evaluate(String oid, int quality, int speed, int attitude, String imgs, String content, Bean01Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "evaluate");
        Params.put("token", UserHelper.get().getToken());
        Params.put("oid", oid);
        // The three scores go in as ints; EvaluateActivity derives them from its rating bars.
        Params.put("quality", quality);
        Params.put("speed", speed);
        Params.put("attitude", attitude);
        // EvaluateActivity passes here the comma-joined relative paths from the saveImages reply.
        Params.put("imgs", imgs);
        Params.put("content", content);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, BaseBean.class, callback);
    }

    /**
     * 订单详情shipments
     */
    public void shipments(String barcode, Bean01Callback<ShipmentsBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "shipments");
        Params.put("token", UserHelper.get().getToken());
        // The lookup key here is barcode, rather than code or product_code.
        Params.put("barcode", barcode);
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, ShipmentsBean.class, callback);
    }

    /**
     * banner
     */
    public void getBanner(Bean01Callback<BannerBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "banner");
        Params.put("token", UserHelper.get().getToken());
        mOkGoWrapper.post("https://service.example/App/productApi/index", null, Params, BannerBean.class, callback);
    }

}
