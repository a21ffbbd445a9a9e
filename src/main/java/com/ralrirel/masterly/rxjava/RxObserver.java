package com.ralrirel.masterly.rxjava;

import com.garriro.network.utils.AToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result to _onNext and shows a failure's message as a toast.
 */
public abstract class RxObserver<T> implements Observer<T> {

    public abstract void _onNext(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        AToast.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
