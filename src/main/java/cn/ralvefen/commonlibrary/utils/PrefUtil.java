/*
 * Wraps the default SharedPreferences in one shared instance, created by init from the application
 * context so it holds no screen. Before init, getDefault returns null. The put methods only stage
 * the value on a new Editor: the caller must call apply() or commit() on the returned Editor, or
 * the value is lost.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences; init must run (Application.onCreate) before getDefault.
 */
public class PrefUtil {

    private static PrefUtil sDefault;
    private final SharedPreferences mPrefs;

    private PrefUtil(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static void init(Context context) {
        sDefault = new PrefUtil(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }

    public static PrefUtil getDefault() {
        return sDefault;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        // Each call opens its own Editor, so puts made through separate calls each need their own
        // apply or commit.
        return mPrefs.edit().putString(key, value);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }
}
