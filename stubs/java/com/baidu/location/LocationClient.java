/*
 * Stand-in for the Baidu location SDK's LocationClient, which no registry serves. There is no
 * positioning device: after start() it delivers, on the main looper, the place that the system
 * property dranoto.location gives as "latitude,longitude,city[,province[,country]]", or a
 * BDLocation of type TypeServerError when the property is unset or unreadable. With a scan span
 * of 1000 ms or more the fix repeats at that interval until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private static BDLocation readLocation() {
        String setting = System.getProperty("dranoto.location");
        if (setting != null) {
            String[] parts = setting.split(",");
            if (parts.length >= 3) {
                try {
                    return new BDLocation(BDLocation.TYPE_LOCATED,
                            Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                            parts[2].trim(),
                            parts.length > 3 ? parts[3].trim() : "",
                            parts.length > 4 ? parts[4].trim() : "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null, null);
    }
}
