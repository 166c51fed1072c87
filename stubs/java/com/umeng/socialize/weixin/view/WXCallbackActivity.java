// Stand-in for UMeng's WXCallbackActivity (com.umeng.socialize.weixin.view): sign-in/share via WeChat
// is a service not available here, so this callback screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
