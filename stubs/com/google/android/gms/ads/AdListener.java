// Stand-in for the ad SDK's listener, which cannot be had here: only the calls the screens make.
package com.google.android.gms.ads;

/** Told what an interstitial does; each call does nothing unless overridden. */
public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
