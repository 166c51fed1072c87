/*
 * Keeps the signed-in user's data in one eagerly created singleton, mirrored as JSON under the
 * "user_info" key of PrefUtil's default store. The constructor loads that JSON and falls back to
 * an empty UserInfo. Every setter changes the in-memory UserInfo and then rewrites the whole JSON.
 * Getters read the in-memory value: when it is null they first reload from the store, then turn
 * any remaining null into an empty string.
 */
package cn.ralvefen.feishengshouhou.until;

import android.support.annotation.NonNull;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.feishengshouhou.login.bean.LoginBean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class UserHelper {
    private static UserHelper instance = new UserHelper();

    public static UserHelper get() {
        return instance;
    }

    private UserInfo mUserInfo;

    private static final String USER_INFO = "user_info";
    private static final String TOKEN = "token";
    /**
     * 解析Json工具类
     */
    private final Gson mGson;

    private UserHelper() {
        // serializeNulls writes null fields into the JSON as well, so a cleared token or id is
        // stored as null rather than left out.
        mGson = new GsonBuilder().serializeNulls().create();
        //获取文件中的用户数据
        loadUserInfoFromFile();
        if (mUserInfo == null) {//为空创建对象
            mUserInfo = new UserInfo();
        }
    }

    /**
     * 保存用户信息
     *
     * @param loginBean
     */
    public void saveUserInfo(LoginBean loginBean) {
        mUserInfo.updateFrom(loginBean);
        saveUserInfoToFile();
    }

    /**
     * 保存用户信息到文件
     */
    private void saveUserInfoToFile() {
        // Gson skips the transient testPassword, so it never reaches the store.
        String json = mGson.toJson(mUserInfo);
        PrefUtil.getDefault().putString(USER_INFO, json).apply();
    }

    /**
     * 从文件加载用户信息
     */
    private void loadUserInfoFromFile() {
        String json = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            // When parsing yields null or throws JsonSyntaxException, the current mUserInfo is
            // kept. Otherwise the whole object is replaced, which also drops memory-only values
            // such as testPassword.
            UserInfo userInfo = mGson.fromJson(json, UserInfo.class);
            if (userInfo != null) {
                mUserInfo = userInfo;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出时清除token和id
     */
    public void logout() {
        // Only token and id are cleared; nickname, address, the language flag and the other fields
        // stay stored.
        mUserInfo.reset();
        saveUserInfoToFile();
    }

    /**
     * 保存语言状态
     *
     * @param isChinese true-中文，false-英文
     */
    public void saveLanguageStatus(boolean isChinese) {
        // Stored as the string "true" or "false".
        mUserInfo.isChinese = isChinese+"";
        saveUserInfoToFile();
    }

    /**
     * 获取保存语言状态
     *
     * @return isChinese true-中文，false-英文
     */
    public boolean getLanguageStatus() {
        checkEmptyAndLoad(mUserInfo.isChinese);
        String s = returnNotNull(mUserInfo.isChinese);
        // Only the stored string "true" yields true; "false" or a missing value, returned as "",
        // yields false.
        return s == null || s.equals("true");
    }

    /**
     * A null field triggers a reload of the whole object from the store. A field that nothing in
     * this class ever fills, such as phone or userCover, therefore rereads the JSON on every call.
     */
    private void checkEmptyAndLoad(Object value) {
        if (value == null) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(int value) {
        if (value == 0) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(float value) {
        if (value == 0.0F) {
            loadUserInfoFromFile();
        }
    }

    @NonNull
    private static String returnNotNull(String ori) {
        return ori == null ? "" : ori;
    }

    public String getId() {
        // The return reads mUserInfo again after the possible reload, so it sees the reloaded
        // object rather than the one whose field was checked.
        checkEmptyAndLoad(mUserInfo.id);
        return returnNotNull(mUserInfo.id);
    }

    public String getToken() {
        checkEmptyAndLoad(mUserInfo.token);
        return returnNotNull(mUserInfo.token);
    }
    public String getType() {
        checkEmptyAndLoad(mUserInfo.type);
        return returnNotNull(mUserInfo.type);
    }
    public String getPhone() {
        checkEmptyAndLoad(mUserInfo.phone);
        return returnNotNull(mUserInfo.phone);
    }

    public String getNickname() {
        checkEmptyAndLoad(mUserInfo.nickname);
        return returnNotNull(mUserInfo.nickname);
    }


    public void setNickName(String nickname) {
        mUserInfo.nickname = nickname;
        saveUserInfoToFile();
    }

    public String getAddress() {
        checkEmptyAndLoad(mUserInfo.address);
        return returnNotNull(mUserInfo.address);
    }
    public void setAddress(String address) {
        mUserInfo.address = address;
        saveUserInfoToFile();
    }

    public String getUserCover() {
        checkEmptyAndLoad(mUserInfo.userCover);
        return returnNotNull(mUserInfo.userCover);
    }

    public String getTestPassword() {
        checkEmptyAndLoad(mUserInfo.testPassword);
        return returnNotNull(mUserInfo.testPassword);
    }

    public String getTestMobile() {
        checkEmptyAndLoad(mUserInfo.testMobile);
        return returnNotNull(mUserInfo.testMobile);
    }

   public void saveTestMobilePassword(String testMobile,String testPassword) {
       mUserInfo.testMobile = testMobile;
       mUserInfo.testPassword = testPassword;
       saveUserInfoToFile();
   }
   public void saveMobile(String testMobile) {
       mUserInfo.testMobile = testMobile;
       saveUserInfoToFile();
   }


    public static class UserInfo {
        private String id;//id
        private String nickname;//昵称
        private String userCover;//头像
        private String testMobile;//手机号
        /**
         * transient keeps Gson from writing or reading this field, so the password lives only in
         * memory until a reload replaces the object.
         */
        private transient String testPassword;//密码，只在内存中，不写入文件
        private String type;//用户类型
        private String isChinese="true";//true-中文  false-英文
        private String token;//token凭证
        private String address;//地址
        private String phone;//电话


        public void updateFrom(LoginBean loginBean) {
            // When getData() is null nothing changes, but saveUserInfo still rewrites the stored
            // JSON.
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                id = String.valueOf(data.getLong_id());//id
                token = data.getToken();//token凭证
                type = data.getType();//用户类型
                nickname = data.getNickname();//昵称
                // The contact info fills testMobile; phone and userCover are not set here.
                testMobile = data.getContact_info();
                address = data.getAddress();//地址
            }

        }

        public void reset() {
            token = null;
            id = null;
        }


    }


}
