// Stand-in for the Google Mobile Ads SDK, which no registry here serves: with no ad network, an
// interstitial never has an ad loaded, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing, while the SDK's show displays a loaded full-screen ad.
     */
    public void show() {
    }
}
