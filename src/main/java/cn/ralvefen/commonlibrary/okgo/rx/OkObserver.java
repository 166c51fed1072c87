/*
 * Adapts RxJava's four Observer callbacks to two: onNext forwards each emitted bean to onSuccess,
 * and onError passes the message to onFailure. Subscription and completion are ignored, and the
 * Disposable isn't kept.
 */
package cn.ralvefen.commonlibrary.okgo.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of OkGoWrapper.rxPostBean01: onSuccess with the bean, onFailure with the error text.
 */
public abstract class OkObserver<T> implements Observer<T> {

    public abstract void onSuccess(T bean);

    public abstract void onFailure(String errMsg, Throwable t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message is null when the error carries none.
        onFailure(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
