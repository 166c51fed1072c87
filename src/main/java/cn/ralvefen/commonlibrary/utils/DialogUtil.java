/*
 * Static helpers that edit a dialog's window: adjustDialogLayout sizes it to fill the screen or
 * wrap its content in each direction, and setGravity places it.
 */
package cn.ralvefen.commonlibrary.utils;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window size and position of dialogs.
 */
public class DialogUtil {

    public static void adjustDialogLayout(Dialog dialog, boolean isMatchWidth, boolean isMatchHeight) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = isMatchWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = isMatchHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the edited params back with setAttributes is what applies them; changing lp
        // alone does nothing.
        window.setAttributes(lp);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}
