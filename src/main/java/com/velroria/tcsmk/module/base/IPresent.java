/*
 * Presenter contract: attachV gives it a view, and detachV drops that view.
 */
package com.velroria.tcsmk.module.base;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
