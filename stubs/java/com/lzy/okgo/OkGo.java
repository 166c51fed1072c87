// Stand-in for OkGo (com.lzy.okgo): holds only the common parameters sent with every request.
// The HTTP itself is done by cn.ralvefen.commonlibrary.okgo.OkGoWrapper with okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpParams;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final HttpParams mCommonParams = new HttpParams();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Merges params into the common params; a key given again replaces its old values. */
    public OkGo addCommonParams(HttpParams params) {
        mCommonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return mCommonParams;
    }
}
