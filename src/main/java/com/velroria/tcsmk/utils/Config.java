/*
 * Reads the device's Android ID from secure settings through the given context.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.provider.Settings;

public class Config {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
