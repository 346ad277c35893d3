/*
 * Event carrying a single int refresh code, fixed when constructed.
 */
package com.velroria.tcsmk.event;

public class RefreshEvent {
    private int refreshEvent;

    public RefreshEvent(int refreshEvent) {
        this.refreshEvent = refreshEvent;
    }

    public int getRefreshEvent() {
        return refreshEvent;
    }
}
