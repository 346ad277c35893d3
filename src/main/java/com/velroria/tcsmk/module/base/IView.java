/*
 * Hooks a screen supplies; XActivity's onCreate calls them, and getP uses newP.
 */
package com.velroria.tcsmk.module.base;

import android.os.Bundle;
import android.view.View;

public interface IView<P> {
    void bindUI(View rootView);

    void bindEvent();

    void initData(Bundle savedInstanceState);

    int getLayoutId();

    boolean useEventBus();

    P newP();
}
