/*
 * Stores user data and simple values in one private SharedPreferences file, and turns objects into
 * JSON strings through the app's shared Gson instance. Every put and get opens the same named
 * file. Writes are queued with apply(), so they return before the disk write finishes. Each typed
 * getter falls back to null, false or zero when the key is absent. The user and user-detail
 * helpers are thin wrappers over putModel and getModel under fixed keys from AppVariable.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharePerfUtils {

    // 获取用户信息
    public static Userbean getUserBean(Context context) {
        return getModel(context, AppVariable.USER_BEAN, Userbean.class);
    }

    // 保存用户信息
    public static void setUserBean(Context context, Userbean mUserBean) {
        putModel(context, AppVariable.USER_BEAN, mUserBean);
    }

    // 获取用户详细信息
    public static UserMessageResp.DataBean getUserInforBean(Context context) {
        return getModel(context, AppVariable.USER_INFOR_BEAN, UserMessageResp.DataBean.class);
    }

    public static void setUserInforBean(Context context, UserMessageResp.DataBean mUserBean) {
        putModel(context, AppVariable.USER_INFOR_BEAN, mUserBean);
    }

    /**
     * All accessors go through here, so changing the file name would make every previously saved
     * value unreachable.
     */
    private static SharedPreferences getSharePrefInstance(Context context) {
        return context.getSharedPreferences("manager_pref_name", Context.MODE_PRIVATE);
    }

    public static void clearPref(Context context) {
    }

    public static void putString(Context context, String key, String value) {
        getSharePrefInstance(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null for an absent key, and the model, list and set readers pass that null straight
     * into Gson.
     */
    public static String getString(Context context, String key) {
        return getSharePrefInstance(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharePrefInstance(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getSharePrefInstance(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        getSharePrefInstance(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSharePrefInstance(context).getInt(key, 0);
    }

    public static void putFloat(Context context, String key, float value) {
        getSharePrefInstance(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return getSharePrefInstance(context).getFloat(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        getSharePrefInstance(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getSharePrefInstance(context).getLong(key, 0);
    }

    /**
     * The model is saved as a JSON string under the key, so getModel must later be given a type
     * Gson can map that JSON back to, such as Userbean.class for the user bean.
     */
    public static <T> void putModel(Context context, String key, T model) {
        putString(context, key, GsonUtil.getInstance().getGson().toJson(model));
    }

    @SuppressWarnings("unchecked")
    public static <T> T getModel(Context context, String key, Type type) {
        String value = getString(context, key);
        return GsonUtil.getInstance().getGson().fromJson(value, type);
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        putString(context, key, GsonUtil.getInstance().getGson().toJson(list));
    }

    @SuppressWarnings("unchecked")
    public static <T> T getList(Context context, String key, Type type) {
        String value = getString(context, key);
        return GsonUtil.getInstance().getGson().fromJson(value, type);
    }

    public static <T> void putSet(Context context, String key, Set<T> set) {
        putString(context, key, GsonUtil.getInstance().getGson().toJson(set));
    }

    @SuppressWarnings("unchecked")
    public static <T> Set<T> getSet(Context context, String key, Type type) {
        String value = getString(context, key);
        Set<T> set = GsonUtil.getInstance().getGson().fromJson(value, type);
        return set != null ? set : new HashSet<T>();
    }

    /**
     * A null context is ignored instead of reaching getSharedPreferences.
     */
    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        getSharePrefInstance(context).edit().remove(key).apply();
    }
}
