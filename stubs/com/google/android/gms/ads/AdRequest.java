// Stand-in for the ad SDK's request, which cannot be had here: only the calls the screens make.
package com.google.android.gms.ads;

/** A request for one ad; there is no ad network, so it carries nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
