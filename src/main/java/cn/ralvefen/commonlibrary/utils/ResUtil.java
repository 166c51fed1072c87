package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

/**
 * Resources of the context last given to init, so strings follow the screen's language.
 */
public class ResUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(@StringRes int id) {
        return sContext.getString(id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(sContext, id);
    }
}
