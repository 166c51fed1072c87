/*
 * Wraps the app's account, repair-order, feedback and public info requests as POST calls through
 * one shared OkGoWrapper. Each method builds fresh HttpParams and sets an api_name that selects
 * the server operation. It adds the user token where the operation needs one, then hands the
 * params, the bean class for the reply and the caller's callback to the wrapper. The calls keep no
 * state between requests, so any of them may be called in any order. Four endpoint paths group
 * them: user account, repair orders, product feedback and public info.
 */
package cn.ralvefen.feishengshouhou.mine;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.feishengshouhou.base.BaseBean;
import cn.ralvefen.feishengshouhou.login.bean.AuthCodeBean;
import cn.ralvefen.feishengshouhou.mine.bean.AboutUsBean;
import cn.ralvefen.feishengshouhou.mine.bean.AddAddressbean;
import cn.ralvefen.feishengshouhou.mine.bean.DetailsMessageBean;
import cn.ralvefen.feishengshouhou.mine.bean.FeedBackBean;
import cn.ralvefen.feishengshouhou.mine.bean.ImageAllBean;
import cn.ralvefen.feishengshouhou.mine.bean.ImageBean;
import cn.ralvefen.feishengshouhou.mine.bean.MessageBean;
import cn.ralvefen.feishengshouhou.mine.bean.OrderformBean;
import cn.ralvefen.feishengshouhou.mine.bean.QuanbuBean;
import cn.ralvefen.feishengshouhou.mine.bean.SearchHistoryBean;
import cn.ralvefen.feishengshouhou.mine.bean.StatusBean;
import cn.ralvefen.feishengshouhou.mine.bean.StatusInfoBean;
import cn.ralvefen.feishengshouhou.mine.bean.UserInfoBnan;
import cn.ralvefen.feishengshouhou.mine.bean.VersionsBean;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

public class MineHttp {

    private final OkGoWrapper mOkGoWrapper;

    /**
     * The constructor is private, so get() is the only way to obtain an instance.
     */
    private MineHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    public static MineHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * The holder class loads only on the first get() call, so the JVM creates sInstance once at
     * that point, even when several threads call get().
     */
    private static class InstanceHolder {
        private static final MineHttp sInstance = new MineHttp();
    }

    /**
     * 个人信息获取
     * @param token 用户Token认证
     */
    public void getPersonageMessage(String token, Bean01Callback <UserInfoBnan> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","getUserInfo");
        params.put("token",token);
        mOkGoWrapper.post("https://aftersales.example/App/Api/api", params, UserInfoBnan.class, callback);
    }

    /**
     * 个人信息修改
     * @param token 用户Token认证
     * @param sex 用户性别
     * @param contact_info 用户手机号
     * @param address 用户地址
     */
    public void upDataPersonageMessage(String token,String nickname, int sex, String contact_info,String address,Bean01Callback <UserInfoBnan> callback){
        // Every profile field is put into the request on each call, whatever its value, and sex
        // goes as an int.
        HttpParams params = new HttpParams();
        params.put("api_name","editUserInfo");
        params.put("token",token);
        params.put("nickname",nickname);
        params.put("sex",sex);
        params.put("contact_info",contact_info);
        params.put("address",address);
        mOkGoWrapper.post("https://aftersales.example/App/Api/api", params, UserInfoBnan.class, callback);
    }

    /**
     * 图片上传
     * @param token 用户Token认证
     */
    public void upDataImage(String token, File file,Bean01Callback <ImageBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","editHeadimg");
        params.put("token",token);
        // Putting a File makes OkGo send this request as a multipart upload, with the image under
        // the headimg key.
        params.put("headimg",file);
        mOkGoWrapper.post("https://aftersales.example/App/Api/api", params, ImageBean.class, callback);
    }

    /**
     * 消息中心
     * @param token 用户Token认证
     * @param page 页数
     */
    public void getMessage(String token,int page,Bean01Callback <MessageBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","mesList");
        params.put("token",token);
        // Only the page number is sent here; unlike the repair and feedback lists, no size goes
        // with it.
        params.put("page",page);
        mOkGoWrapper.post("https://aftersales.example/App/Api/api", params, MessageBean.class, callback);
    }
    /**
     * 消息详情
     * @param token 用户Token认证
     * @param mes_id 消息ID
     */
    public void getDetailMessage(String token,int mes_id,Bean01Callback <DetailsMessageBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","mesInfo");
        params.put("token",token);
        params.put("mes_id",mes_id);
        mOkGoWrapper.post("https://aftersales.example/App/Api/api", params, DetailsMessageBean.class, callback);
    }
    /**
     * 维修订单列表
     * @param token 用户Token认证
     */
    public void getRepairOrderList(String token , Bean01Callback <OrderformBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","repairOrderList");
        params.put("token",token);
        // Page and size are fixed, so this call only ever asks for the first 15 repair orders.
        params.put("page",1);
        params.put("size",15);
        // Repair calls post to the repair path, which is separate from the account path that the
        // profile and password calls use.
        mOkGoWrapper.post("https://aftersales.example/App/Repair/api", params, OrderformBean.class, callback);
    }
    /**
     *查询全部维修订单
     * @param token 用户Token认证
     * @param status  订单状态
     */
    public void getStatusList(String token, int status, int page, int size, Bean01Callback <StatusBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","statusList");
        params.put("token",token);
        // Unlike getRepairOrderList, paging is left to the caller here, and status filters the
        // orders.
        params.put("status",status);
        params.put("page",page);
        params.put("size",size);
        mOkGoWrapper.post("https://aftersales.example/App/Repair/api", params, StatusBean.class, callback);
    }
    /**
     * 查询订单信息
     * @param token 用户Token认证
     * @param id  维修订单id
     */
    public void getStatusInfo(String token, int id , Bean01Callback <StatusInfoBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","statusInfo");
        params.put("token",token);
        // The repair order id is an int here, as it is in addAddress and agentGoods.
        params.put("id",id);
        mOkGoWrapper.post("https://aftersales.example/App/Repair/api", params, StatusInfoBean.class, callback);
    }
    /**
     * 填写物流信息
     * @param token 用户Token认证
     * @param type 账号标识
     * @param id 维修订单id
     * @param user_logistics 物流公司名称
     * @param user_logistics_number  物流单号
     */
    public void addAddress(String token, int type, int id,String user_logistics,String user_logistics_number ,Bean01Callback <AddAddressbean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","addAddress");
        params.put("token",token);
        // type is the account flag. It is sent with the repair order id and both logistics strings
        // in one request.
        params.put("type",type);
        params.put("id",id);
        params.put("user_logistics",user_logistics);
        params.put("user_logistics_number",user_logistics_number);
        mOkGoWrapper.post("https://aftersales.example/App/Repair/api", params, AddAddressbean.class, callback);
    }
    /**
     * 确定收到产品
     * @param token 用户Token认证
     * @param id  维修订单id
     */
    public void agentGoods(String token, int id  , Bean01Callback <AddAddressbean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","agentGoods");
        params.put("token",token);
        params.put("id",id);
        // Uses the same repair endpoint and the same reply bean as addAddress.
        mOkGoWrapper.post("https://aftersales.example/App/Repair/api", params, AddAddressbean.class, callback);
    }
    /**
     * 维修订单评价
     * @param token 用户Token认证
     * @param oid 订单id
     * @param quality 服务质量
     * @param speed 服务速度
     * @param attitude 服务态度
     * @param imgs 图片
     * @param content  文字描述内容
     */
    public void comment(String token, String oid,String quality,String speed,String attitude, String imgs,String content  , Bean01Callback <AuthCodeBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","evaluate");
        params.put("token",token);
        params.put("oid",oid);
        params.put("quality",quality);
        params.put("speed",speed);
        params.put("attitude",attitude);
        // imgs is sent as one plain string field, not as files.
        params.put("imgs",imgs);
        params.put("content",content);
        // Although it rates a repair order, this call goes to the product feedback path, not the
        // repair path.
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, AuthCodeBean.class, callback);
    }

    /**
     * 多图上传
     * @param token 用户Token认证
     * @param files 图片
     */
    public void saveImages(String token,List<File> files,Bean01Callback <ImageAllBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","imgs_uplode");
        params.put("token",token);
        // putFileParams adds every file in the list under the same img[] key, so all the images go
        // in one multipart request.
        params.putFileParams("img[]",files);
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, ImageAllBean.class, callback);
    }
    /**
     *修改密码
     * @param token 用户token 认证
     * @param password 原密码
     * @param new_password 新密码
     * @param new_r_password 确认密码
     */
    public void editPassword(String token,String password,String new_password,String new_r_password,Bean01Callback <BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","editPassword");
        params.put("token",token);
        params.put("password",password);
        params.put("new_password",new_password);
        // All three password values are sent exactly as given; no check here compares the new
        // password with the confirmation.
        params.put("new_r_password",new_r_password);
        mOkGoWrapper.post("https://aftersales.example/App/Api/api", params, BaseBean.class, callback);
    }
    /**
     * 关于我们
     */
    public void aboutUs(Bean01Callback <AboutUsBean> callback){
        HttpParams params = new HttpParams();
        // aboutUs and versions send no token and use the public path.
        params.put("api_name","aboutUs");
        mOkGoWrapper.post("https://aftersales.example/app/public/api", params, AboutUsBean.class, callback);
    }
    /**
     * 当前安装版本获取
     */
    public void versions(Bean01Callback <VersionsBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","versions");
        mOkGoWrapper.post("https://aftersales.example/app/public/api", params, VersionsBean.class, callback);
    }
    /**
     * 反馈订单列表
     * @param token 用户token 认证
     * @param type 反馈状态，为null时不传
     * @param page 当前页码
     */
    public void feedback_list(String token,String type,int page, Bean01Callback <QuanbuBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","feedback_list");
        params.put("token",token);
        // A null type leaves the key out entirely rather than sending an empty value.
        if (type!=null) {
            params.put("type",type);
        }
        params.put("page",page);
        // Feedback pages are fixed at 10 items, so callers control only the page number.
        params.put("size",10);
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, QuanbuBean.class, callback);
    }
    /**
     * 历史记录查询
     * @param token 用户token 认证
     */
    public void feedback_record(String token, Bean01Callback <SearchHistoryBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","feedback_record");
        params.put("token",token);
        // Takes no paging; only the token is sent.
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, SearchHistoryBean.class, callback);
    }
    /**
     * 搜索历史记录
     * @param token 用户token 认证
     * @param title 反馈标题
     * @param page 当前页码
     */
    public void feedback_search(String token,String title,int page, Bean01Callback <QuanbuBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","feedback_search");
        params.put("token",token);
        // title is the search text. Results come back as the same QuanbuBean as feedback_list,
        // with the same page size of 10.
        params.put("title",title);
        params.put("page",page);
        params.put("size",10);
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, QuanbuBean.class, callback);
    }
    /**
     * 反馈详情
     * @param token 用户 token 登陆认证
     * @param id    反馈 id
     */
    public void feedback_info(String token,String id, Bean01Callback <FeedBackBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","feedback_info");
        params.put("token",token);
        params.put("id",id);
        // The feedback id here is a String, while the repair order ids in this class are ints.
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, FeedBackBean.class, callback);
    }
    /**
     * 反馈详情页服务评分
     * @param token 用户 token 登陆认证
     * @param id 反馈 id
     * @param service_score 服务评分
     */
    public void feedback_comment(String token,String id,int service_score, Bean01Callback <BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name","feedback_comment");
        params.put("token",token);
        params.put("id",id);
        // service_score is sent as an int, together with the String feedback id.
        params.put("service_score",service_score);
        mOkGoWrapper.post("https://aftersales.example/App/productApi/index", params, BaseBean.class, callback);
    }

}
