/*
 * Reads the app's own package info for its version name, and turns both a missing name and a
 * failed lookup into an empty string.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * The manifest's versionName, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
