// Stand-in for Play Services' interstitial ad (not served here; an ad service is not rebuilt).
// A load makes one ad ready at once; showing logs it and uses it up, so the next load is needed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        // Always false here: loads finish at once, unlike Play Services, where it is true while a
        // load is in flight.
        return false;
    }

    public void show() {
        Log.i("InterstitialAd", "Interstitial shown: " + adUnitId);
        loaded = false;
    }
}
