package com.velroria.tcsmk.module.net;

import rx.Subscriber;

/**
 * Subscriber of Api.format calls: answers arrive in onNext, failures as a NetError in onFail.
 */
public abstract class ApiSubcriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        // Anything that is not already a NetError, such as a timeout, becomes one with code -1 and
        // a generic message.
        onFail(e instanceof NetError ? (NetError) e : new NetError("网络异常，请稍后重试", -1));
    }

    @Override
    public void onCompleted() {
    }

    protected abstract void onFail(NetError error);
}
