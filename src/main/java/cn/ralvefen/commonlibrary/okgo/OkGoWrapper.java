/*
 * Sends form POSTs built from OkGo's common params merged with the caller's, and delivers a parsed
 * bean either through a Bean01Callback or through an RxJava Observable. buildRequest merges the
 * params and picks a url-encoded or multipart body; resolve then picks the target URL. The
 * callback path enqueues the call on okhttp's threads and runs parse there, and both its success
 * and its failure reach the callback on the main thread through mHandler. The Rx path runs the
 * same request synchronously on the subscribing thread, and parse's exceptions become onError. All
 * callers share one OkHttpClient, Gson and Handler through the singleton.
 */
package cn.ralvefen.commonlibrary.okgo;

import android.os.Handler;
import android.os.Looper;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts OkGo's common params plus the given ones (multipart when there are files) with okhttp3
 * and reads the JSON answer {code, msg, data} into the given bean class: code 1 is success, any
 * other code fails with msg. When the system property feisheng.server (e.g.
 * http://127.0.0.1:8080) is set, every request goes to its scheme, host and port instead, with
 * the URL's own path.
 */
public class OkGoWrapper {

    /**
     * Eagerly created singleton returned by instance(), so every request shares the same client,
     * with its connection pool, and the same Handler.
     */
    private static final OkGoWrapper sInstance = new OkGoWrapper();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    /**
     * Bound to the main Looper so that results from okhttp's worker threads run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static OkGoWrapper instance() {
        return sInstance;
    }

    public <T> void post(String url, Object tag, HttpParams params, Class<T> clazz, Bean01Callback<T> callback) {
        post(url, params, clazz, callback);
    }

    public <T> void post(String url, HttpParams params, final Class<T> clazz, final Bean01Callback<T> callback) {
        Call call;
        try {
            // HttpUrl.get throws IllegalArgumentException for a url or feisheng.server value it
            // can't parse; that failure is reported through the callback instead of being thrown
            // to the caller.
            call = mClient.newCall(buildRequest(url, params));
        } catch (IllegalArgumentException e) {
            fail(callback, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // parse runs here on okhttp's thread, so the body is read and mapped off the
                    // main thread; only the finished bean is handed over.
                    final T bean = parse(response, clazz);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(bean);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // RuntimeException covers malformed JSON, a top level that isn't an object, a
                    // code that isn't a number and Gson mapping errors, so each of these ends in
                    // onFailure instead of escaping the worker thread.
                    fail(callback, e);
                }
            }
        });
    }

    /**
     * Cold Observable: nothing is sent until subscription, and each subscription sends a new
     * request. execute() blocks the subscribing thread. Unlike post, results are not moved to the
     * main thread here.
     */
    public <T> Observable<T> rxPostBean01(final String url, final HttpParams params, final Class<T> clazz) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return parse(mClient.newCall(buildRequest(url, params)).execute(), clazz);
            }
        });
    }

    /**
     * The failure text comes from the exception: the server's msg, "HTTP <code>" for a non-2xx
     * answer, or the network error's own message.
     */
    private <T> void fail(final Bean01Callback<T> callback, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e.getMessage(), e);
            }
        });
    }

    /**
     * Example: HTTP 200 with {"code":1,"msg":"ok","data":{...}} maps the whole object onto clazz.
     * {"code":0,"msg":"bad"} throws IOException("bad"). A 500 throws IOException("HTTP 500")
     * without reading the body.
     */
    private <T> T parse(Response response, Class<T> clazz) throws IOException {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            JsonElement code = json.get("code");
            // A missing code counts as failure, the same as any value other than 1.
            if (code == null || code.getAsInt() != 1) {
                JsonElement msg = json.get("msg");
                throw new IOException(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
            }
            // Gson maps the whole top-level object, so clazz must hold data, and code or msg if
            // wanted, as fields; it is not just the payload type.
            return mGson.fromJson(json, clazz);
        } finally {
            // Closing in finally releases the connection on every path, including the HTTP error
            // that never reads the body.
            response.close();
        }
    }

    private Request buildRequest(String url, HttpParams params) {
        HttpParams all = new HttpParams();
        all.put(OkGo.getInstance().getCommonParams());
        if (params != null) {
            all.put(params);
        }
        RequestBody body;
        // Without files the body is application/x-www-form-urlencoded. One or more files switch
        // every param to multipart/form-data parts.
        if (all.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : all.urlParamsMap.entrySet()) {
                // A key can hold several values; each one becomes its own repeated field.
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : all.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : all.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    // The type is guessed from the file name's extension, e.g. photo.jpg gives
                    // image/jpeg. An unknown extension yields null and falls back to
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    // The file is streamed from disk when the body is written, not read here.
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            body = multipart.build();
        }
        return new Request.Builder().url(resolve(url)).post(body).build();
    }

    /**
     * With feisheng.server unset or empty, the url is used as given. Otherwise the url keeps its
     * path and query but takes that server's scheme, host and port.
     */
    private static HttpUrl resolve(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("feisheng.server");
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        // target.port() is the explicit port or the scheme's default, so a server value without a
        // port still overrides the url's port.
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
