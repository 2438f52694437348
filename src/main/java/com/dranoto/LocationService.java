/*
 * Wraps a Baidu LocationClient that each instance creates with a cached default option. Callers
 * register listeners, then call start and stop. setLocationOption stops a running client before
 * applying the new option and does not restart it, so start must be called again afterwards.
 * getOption returns null until setLocationOption succeeds, even though the default option is in
 * effect.
 */
package com.dranoto;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    private LocationClient client = null;
    private LocationClientOption option,
            defaultOption;

    /**
     * The lock guards construction, start and stop; registerListener, unregisterListener and
     * setLocationOption run without it.
     */
    private Object lock = new Object();

    public LocationService(Context locationContext) {
        synchronized (lock) {
            // In a fresh instance client is always null, so this check only ensures one client per
            // instance.
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /**
     * Returns false for a null listener and leaves the client unchanged; otherwise it registers
     * the listener and returns true.
     */
    public boolean registerListener(BDLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            if (client.isStarted())
                client.stop();
            this.option = option;
            client.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    public LocationClientOption getOption() {
        return option;
    }

    /**
     * The option is created on the first call and cached. Later calls return the same object, so a
     * caller's changes to it are shared with every later caller.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();

            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            defaultOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            defaultOption.setScanSpan(3000);//设置发起定位请求的间隔，单位ms
            defaultOption.setIsNeedAddress(true);//需要地址信息
            defaultOption.setIsNeedLocationDescribe(true);//需要地址描述
            defaultOption.setNeedDeviceDirect(false);// 不需要设备方向结果
            defaultOption.setLocationNotify(false);// 设置是否当GPS有效时按照1S/1次频率输出GPS结果
            defaultOption.setIgnoreKillProcess(true);// stop的时候不杀死定位进程
            defaultOption.setIsNeedLocationDescribe(true);// 需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            defaultOption.setIsNeedLocationPoiList(true);// 需要POI结果，可以在BDLocation.getPoiList里得到
            defaultOption.SetIgnoreCacheException(false);

        }
        return defaultOption;
    }

    public void start() {
        synchronized (lock) {
            // Calling start on a client that is already running does nothing, and stop does
            // nothing on a client that is not running.
            if (client != null && !client.isStarted())
                client.start();
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted())
                client.stop();
        }
    }
}
