/*
 * The WeChat callback entry activity; all of its behaviour comes from the Umeng WXCallbackActivity
 * it extends.
 */
package cn.ralvefen.feishengshouhou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
