/*
 * Runs once per process before any screen. PrefUtil and ResUtil are set up before UserHelper.get()
 * is asked for the language. The answer, cn or en, becomes a common language param that
 * OkGoWrapper's buildRequest adds to every request. The image picker is set for multi-select of up
 * to three images, without cropping.
 */
package cn.ralvefen.feishengshouhou;

import android.app.Application;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.mine.view.GlideImageLoader;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

/**
 * Sets up what every screen uses: preferences and resources (UserHelper reads them), the request
 * language and the image picker.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefUtil.init(this);
        ResUtil.init(this);
        OkGo.getInstance().addCommonParams(new HttpParams("language", UserHelper.get().getLanguageStatus() ? "cn" : "en"));
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(3);
        imagePicker.setCrop(false);
    }
}
