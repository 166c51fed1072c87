/*
 * Wraps a platform Toast so callers create, position and show it through one object.
 * toastSuccessOrFail runs those three steps in order, centred with zero offsets.
 */
package cn.ralvefen.feishengshouhou.until;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Thin wrapper around a system toast.
 */
public class ToastUntil {

    /**
     * The wrapped toast is set only in the private constructor, so every instance comes from
     * makeText.
     */
    private final Toast mToast;

    private ToastUntil(Toast toast) {
        mToast = toast;
    }

    public static ToastUntil makeText(Context context, String text, int duration) {
        return new ToastUntil(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        mToast.show();
    }

    /**
     * Centred result toast; a failure stays up longer than a success.
     */
    public static void toastSuccessOrFail(Context context, String text, boolean success) {
        ToastUntil toast = makeText(context, text, success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
