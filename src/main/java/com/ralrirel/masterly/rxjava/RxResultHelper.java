package com.ralrirel.masterly.rxjava;

import com.ralrirel.masterly.app.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Unwraps the server's envelope: a success gives its data, anything else an error carrying the
 * server's message.
 */
public class RxResultHelper {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) {
                        if (response.getCode() != BaseResponse.SUCCESS) {
                            return Observable.error(new Exception(response.getMsg()));
                        }
                        // Only the String-typed calls (sendMsg, share, getGood) succeed without
                        // data; RxJava takes no null, so they get an empty String.
                        return Observable.just(response.getData() == null ? (T) "" : response.getData());
                    }
                });
            }
        };
    }
}
