/*
 * Event bus contract: objects register and unregister, and events carrying an int tag are posted
 * normally or sticky.
 */
package com.velroria.tcsmk.module.base.event;

public interface IBus {
    void register(Object obj);

    void unregister(Object obj);

    void post(IEvent event);

    void postSticky(IEvent event);

    interface IEvent {
        int getTag();
    }
}
