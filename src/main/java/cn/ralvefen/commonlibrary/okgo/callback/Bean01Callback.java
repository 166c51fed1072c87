package cn.ralvefen.commonlibrary.okgo.callback;

/**
 * Result of one request, on the main thread: the parsed bean when the server answered code 1,
 * otherwise the server's msg (or the network error's text).
 */
public interface Bean01Callback<T> {

    void onSuccess(T bean);

    void onFailure(String msg, Throwable t);
}
