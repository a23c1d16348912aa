// Stand-in for the ad SDK's full-screen ad, which cannot be had here: only the calls the screens
// make. There is no ad network: loading makes a blank ad ready at once, and each load and show
// is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("InterstitialAd", "loaded " + adUnitId);
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses up the ready ad: it opens and, being blank, closes at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
