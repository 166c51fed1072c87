/*
 * Two ways to show a short toast. show uses the given context and leaves earlier toasts queued.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * show: a new toast each time; showOne: replaces the toast it showed last.
 */
public class ToastUtil {

    private static Toast sOneToast;

    public static void show(Context context, @StringRes int strRes) {
        show(context, context.getString(strRes));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showOne(Context context, @StringRes int strRes) {
        showOne(context, context.getString(strRes));
    }

    /**
     * The last toast lives in a static field and is cancelled first, so rapid calls show only the
     * latest text. The application context keeps that field from holding a screen.
     */
    public static void showOne(Context context, String text) {
        if (sOneToast != null) {
            sOneToast.cancel();
        }
        sOneToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sOneToast.show();
    }
}
