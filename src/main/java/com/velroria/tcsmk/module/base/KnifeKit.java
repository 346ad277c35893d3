/*
 * Thin wrappers over ButterKnife.bind that return its Unbinder.
 */
package com.velroria.tcsmk.module.base;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {
    /**
     * The one-argument form casts target to Activity, so any other object throws
     * ClassCastException.
     */
    public static Unbinder bind(Object target) {
        return ButterKnife.bind((Activity) target);
    }

    public static Unbinder bind(Object target, View root) {
        return ButterKnife.bind(target, root);
    }
}
