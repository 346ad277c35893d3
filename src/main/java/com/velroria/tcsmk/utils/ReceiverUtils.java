/*
 * Wraps LocalBroadcastManager so that receivers hear only broadcasts sent inside this app. The
 * registerReceiver overloads build an IntentFilter from one, two or three actions and register the
 * receiver. unregisterReceiver removes it, and sendBroadcast delivers an Intent to matching
 * registered receivers. A null receiver or Intent makes each method do nothing, and the register
 * methods then return null. Otherwise they return the same receiver, so callers can keep it and
 * pass it to unregisterReceiver later.
 */
package com.velroria.tcsmk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ReceiverUtils {

    public static BroadcastReceiver registerReceiver(Context ctx, String action1, String action2, BroadcastReceiver receiver) {
        IntentFilter intentFilter = null;
        if(receiver==null)return null;
        intentFilter = new IntentFilter();
        intentFilter.addAction(action1);
        intentFilter.addAction(action2);
        //将这些action注册到本地广播接收器中
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, intentFilter);
        return receiver;
    }

    public static BroadcastReceiver registerReceiver(Context ctx, String action1, String action2, String action3, BroadcastReceiver receiver) {
        IntentFilter intentFilter = null;
        if(receiver==null)return null;
        intentFilter = new IntentFilter();
        intentFilter.addAction(action1);
        intentFilter.addAction(action2);
        intentFilter.addAction(action3);
        //将这些action注册到本地广播接收器中
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, intentFilter);
        return receiver;
    }

    public static BroadcastReceiver registerReceiver(Context ctx, String action,BroadcastReceiver receiver) {
        IntentFilter intentFilter = null;
        if(receiver==null)return null;
        intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        //将该action注册到本地广播接收器中
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, intentFilter);
        return receiver;
    }

    /***
     * 不要忘记取消注册
     */
    public static void unregisterReceiver(Context ctx, BroadcastReceiver receiver) {
        if(receiver==null)return;
        // Removes every filter this receiver was registered with, including ones from several
        // registerReceiver calls.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
    }

    /***
     * 发送本地广播
     */
    public static void sendBroadcast(Context ctx, Intent broadCastInt) {
        if(broadCastInt==null)return;
        // Delivery happens later on the main thread, not inside this call. Whether any receiver
        // matched is not reported back.
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(broadCastInt);
    }

}
