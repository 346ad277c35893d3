/*
 * Holds one RxBusImpl in a static field and hands that same instance to every caller.
 */
package com.velroria.tcsmk.module.base.event;

public class BusProvider {
    private static final IBus bus = new RxBusImpl();

    public static IBus getBus() {
        return bus;
    }
}
