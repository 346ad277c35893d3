/*
 * Hands out one shared, lazily built Gson. getInstance creates the GsonUtil on its first call, and
 * getGson builds the Gson once, choosing the configuration by SDK level.
 */
package com.velroria.tcsmk.utils;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonUtil {

    private static volatile GsonUtil sInstance;
    private Gson mGson;

    public static GsonUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GsonUtil();
        }
        return sInstance;
    }

    public Gson getGson() {
        if (mGson == null) {
            // Above API 23, fields marked final, transient or static are skipped in both
            // directions. On API 23 and below, the default Gson skips only transient and static
            // fields.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // 排除 final、transient、static 修饰的字段
                mGson = new GsonBuilder()
                        .excludeFieldsWithModifiers(
                                Modifier.FINAL,
                                Modifier.TRANSIENT,
                                Modifier.STATIC
                        )
                        .create();
            } else {
                mGson = new Gson();
            }
        }
        return mGson;
    }
}
