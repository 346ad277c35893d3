/*
 * Starts GPS location updates from the Android LocationManager as soon as it is constructed, hands
 * the latitude and longitude of the first fix to the caller's callback, then unregisters its
 * listener so no further fixes arrive. The manager, the listener and the callback are held as
 * fields, so destory can be called early to cancel a request that has not yet produced a fix.
 * Construction must happen where the app holds location permission, since the request is made
 * right away.
 */
package com.velroria.tcsmk.utils.baidu;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class BaiDuLocationUtils {
    LocationManager locationManager;
    private Context context;
    private BaiDuLocationCallBack callback;

    /**
     * A single listener instance is shared, so removeUpdates in destory removes exactly what
     * intLocation registered.
     */
    LocationListener locationListener = new LocationListener() {

        /**
         * 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
         */
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // The callback runs before updates are removed, so it sees the first fix even if it
            // throws nothing else.
            callback.locationOnSuccess(latitude, longitude);
            // Unregistering here turns the continuous request into a one-shot lookup.
            destory();
        }

        /**
         * provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
         *
         * @param provider
         * @param status      包括可用、暂时不可用和无信号
         * @param extras
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Provider on/off changes are only logged; the callback is not told about them.
            Log.e("GPS定位2", provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e("GPS定位1", provider);
        }
    };

    public BaiDuLocationUtils(Context context, BaiDuLocationCallBack callback) {
        this.context = context;
        this.callback = callback;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The request starts inside the constructor, so callbacks may arrive before the caller
        // does anything else with the object.
        intLocation();
    }

    public void intLocation() {
        // Zero minimum time and zero minimum distance mean the first fix is delivered as soon as
        // the GPS provider produces one.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    }

    public void destory() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

}
