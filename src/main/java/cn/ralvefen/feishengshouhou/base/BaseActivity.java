/*
 * Sets up the shared behaviour for the app's activities, chiefly language. Before the content view
 * is set, it reads a language flag from UserHelper, sets the resource locale to simplified Chinese
 * or US English, and adds a matching "language" value to OkGo's common request parameters so
 * server calls follow the same language. The toast methods pass straight to ToastUtil with this
 * activity as context.
 */
package cn.ralvefen.feishengshouhou.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.ui.base.BaseCommonActivity;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class BaseActivity extends BaseCommonActivity {

    private static WeakReference<Toast> mToastRef = null;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // 千万不要注释这一行代码
        setTranslucentStatus();
        //切换语言
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        OkGo okGo = OkGo.getInstance();
        // A true flag picks Chinese with "cn" and a false flag picks English with "en", so the UI
        // text and the request parameter always agree.
        if (UserHelper.get().getLanguageStatus()) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
            okGo.addCommonParams(new HttpParams("language", "cn"));
        } else {
            configuration.locale = Locale.US;
            okGo.addCommonParams(new HttpParams("language", "en"));
        }
        // Runs after the locale is set so that later resource lookups use it, and before
        // ResUtil.init so that the helper starts with the updated resources.
        resources.updateConfiguration(configuration, dm);
        // 初始化资源工具类
        ResUtil.init(this);
    }


    @Override
    public void showToast(@StringRes int strRes) {
        ToastUtil.show(this, strRes);
    }

    @Override
    public void showToast(String string) {
        ToastUtil.show(this, string);
    }


    @Override
    public void showOneToast(@StringRes int strRes) {
        ToastUtil.showOne(this, strRes);
    }

    @Override
    public void showOneToast(String string) {
        ToastUtil.showOne(this, string);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
