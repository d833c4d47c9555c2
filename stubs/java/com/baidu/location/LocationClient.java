// Stand-in for the Baidu Location SDK (not served by any registry): there is no positioning service here. On start() the client
// reports, on the main thread, one fix read from the Java system property "baidu.location"
// ("lat,lng[,address]"); without the property it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The option is kept but never read, so a scan span brings no repeated fixes here, unlike the
     * Baidu client, which reports again at each span.
     */
    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void report() {
        BDLocation location = readLocation();
        if (!mStarted || location == null) {
            return;
        }
        for (Object listener : new ArrayList<>(mListeners)) {
            if (listener instanceof BDLocationListener) {
                ((BDLocationListener) listener).onReceiveLocation(location);
            } else {
                ((BDAbstractLocationListener) listener).onReceiveLocation(location);
            }
        }
    }

    private static BDLocation readLocation() {
        String value = System.getProperty("baidu.location");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",", 3);
        if (parts.length < 2) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) {
            location.setAddrStr(parts[2].trim());
        }
        return location;
    }
}
