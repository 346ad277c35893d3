/*
 * Posted events go into one serialized PublishSubject shared by all subscribers. toObservable
 * filters that stream by class, so a subscriber sees only events of the requested type posted
 * after it subscribes.
 */
package com.velroria.tcsmk.module.base.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBusImpl implements IBus {
    /**
     * Serializing lets post be called from several threads while keeping onNext calls ordered.
     */
    private final Subject<IBus.IEvent, IBus.IEvent> bus = new SerializedSubject<>(PublishSubject.<IBus.IEvent>create());

    @Override
    public void register(Object obj) {

    }

    @Override
    public void unregister(Object obj) {

    }

    @Override
    public void post(IBus.IEvent event) {
        bus.onNext(event);
    }

    @SuppressWarnings("unchecked")
    public <T extends IBus.IEvent> Observable<T> toObservable(final Class<T> eventType) {
        return bus.ofType(eventType);
    }

    @Override
    public void postSticky(IBus.IEvent event) {

    }
}
