// Stand-in for the StartApp ad SDK, which is not served here: it shows no ad and uses no
// network; it only logs what the app asks of it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
    }

    /**
     * The real StartApp SDK displays an ad here, but this stub puts nothing on screen.
     */
    public void showAd() {
        Log.i(TAG, "showAd");
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }
}
