// Stand-in for LogPlus (com.licheedev.myutils): error logging through android.util.Log.
package com.licheedev.myutils;

import android.util.Log;

public class LogPlus {

    private static final String TAG = "LogPlus";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
