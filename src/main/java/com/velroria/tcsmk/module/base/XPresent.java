package com.velroria.tcsmk.module.base;

/**
 * Base presenter: holds its view between attachV and detachV.
 */
public class XPresent<V extends IView> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    /**
     * Null before attachV and after detachV, so check it after asynchronous work.
     */
    protected V getV() {
        return v;
    }
}
