/*
 * Static entry points for the native library (load, init, online activation, log switch) plus Java
 * helpers that read device identifiers. Helpers with a try block catch their own failures and
 * report a missing value as an empty string, while getMacAddress and getMacAddressForced can
 * return null. The serial lookup first tries a two-step property exchange and falls back to the
 * standard serial property.
 */
package com.sensetime.ssidmobile.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

public final class Launcher {

    /**
     * Starts true; isLibraryLoaded only reports this flag.
     */
    public static boolean sLibraryLoaded = true;

    /**
     * 加载
     */
    public static native void load(String sdkVersion);

    /** Get sdk version */
    public static native String getCoreVersion();

    /**
     * init the sdk
     *
     * @param context the context
     */
    public static native void init(Context context);

    /**
     * Returns the secure Android ID, or "" when the lookup throws or yields null or empty.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";

        try{
            Log.i("getAndroid","getAndroid:::"+context);
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.i("getAndroid","getAndroid:" + androidId);
        }catch (Exception e) {
            e.printStackTrace();
        }

        final String CONSTANT_EMPTYSTRING = "";
        // TextUtils.isEmpty is true for null, so a null ID also becomes "" here.
        androidId = (TextUtils.isEmpty(androidId)) ? CONSTANT_EMPTYSTRING : androidId;

        Log.e("udid","getAndroid::"+androidId);

        return androidId;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Retries at most three times while the MAC is null, each time enabling Wi-Fi and sleeping 500
     * ms, so the calling thread can block for about 1.5 seconds; null is still returned if every
     * try fails.
     */
    public static String getMacAddressForced(Context context) {
        String mac = getMacAddress(context);

        int retryNums = 3;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        while (mac == null && retryNums-- > 0) {
            wifiMgr.setWifiEnabled(true);
            SystemClock.sleep(500);
            mac = getMacAddress(context);
        }
        return mac;
    }

    public static String getHardwareInfo() {
        try {
            String hardwareString = "sense" + Build.BOARD + Build.BRAND + Build.HARDWARE + Build.MODEL + Build.PRODUCT;
            // Both hash codes are ints widened to long, so a negative hash sign-extends and fills
            // the upper 32 bits with ones; the same device properties always give the same UUID
            // string.
            return new UUID(hardwareString.hashCode(), Build.PRODUCT.hashCode()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // API 26 and up uses getImei, older versions getDeviceId; any exception leaves imei
            // null.
            if (Build.VERSION.SDK_INT >= 26)
                imei = tm.getImei();
            else
                imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        // Null, empty, any value containing six zeros in a row, and the one fixed value are all
        // reduced to "".
        if (TextUtils.isEmpty(imei) || imei.indexOf("000000") != -1 || imei.equals("012345678912345")) {
            imei = "";
        }
        return imei;
    }

    /**
     * 在线激活
     *
     * @param key 授权码
     *
     * @return 授权
     */
    public static native String onlineActive(String key);

    /**
     * 日志开关
     *
     * @param enable 是否输出日志
     */
    public static native void enableLogcat(boolean enable);

    /** Whether the library is loaded */
    public boolean isLibraryLoaded() {
        return sLibraryLoaded;
    }

    /**
     * Get the serial number
     * @return 设备序列号
     */
    public static String getMachineSerialNumber() {
        try {

            String serialNumber = getTempSerialNumber();

            Log.e("udid","serial:::"+serialNumber);

            // A 28-character value with the expected prefix keeps only its last 14 characters,
            // indices 14 to 27.
            if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() == 28 &&
                    serialNumber.startsWith("ST3399")) {
                serialNumber = serialNumber.substring(14,28);
            } else {
                // The fallback reads ro.serialno through the hidden SystemProperties class; the
                // receiver passed to invoke is ignored because get is static.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method method = c.getMethod("get", String.class);
                serialNumber = (String)method.invoke(c, "ro.serialno");
                if (TextUtils.isEmpty(serialNumber)) {
                    return "";
                }
                // Here a 28-character value is trimmed to its last 14 characters without the
                // prefix check.
                if (serialNumber.length() == 28)
                    serialNumber = serialNumber.substring(14,28);
            }
            return serialNumber;
        } catch (Exception e) {
            // Any reflection or cast failure yields "".
            return "";
        }
    }

    public static String getTempSerialNumber() {
        String serialNumber = "";
        try {
            Class<?> c =Class.forName("android.os.SystemProperties");
            Method set = c.getMethod("set", String.class, String.class);
            (set).invoke(c, "sys.ctrl.writesn", "read");
            Method get = c.getMethod("get", String.class);
            serialNumber=(String)(get.invoke(c, "sys.st.sn"));
        } catch (Exception e) {

        }
        return serialNumber;
    }

}
