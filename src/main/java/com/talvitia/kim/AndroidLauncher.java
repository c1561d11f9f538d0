/*
 * Starts the libGDX game with this activity as its AdHandler, then initializes the ads SDK and
 * starts loading one interstitial. Ad requests from the game become Handler messages, so the ad
 * object is only touched on the thread that built this activity.
 */
package com.talvitia.kim;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AndroidLauncher extends AndroidApplication implements AdHandler {
    private static final String TAG = "AndroidLauncher";
    private InterstitialAd ad;
    private final int SHOW_AD = 1;
    private final int HIDE_AD = 0;


    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new KimJung(this), config);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        ad = new InterstitialAd(this);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first load starts here so an ad can be ready by the time of the first show request.
        ad.loadAd(new AdRequest.Builder().build());


    }

    @Override
    public void showAds(boolean show) {
        handler.sendEmptyMessage(show ? SHOW_AD : HIDE_AD);
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_AD: {
                    // A hide request only prepares the next ad, and skips when one is already
                    // loaded or still loading so loads are not stacked.
                    if(!ad.isLoaded() && !ad.isLoading()) {
                        AdRequest adrequest = new AdRequest.Builder().build();
                        ad.loadAd(adrequest);
                    }
                    break;
                }
                case SHOW_AD: {
                    // If nothing is loaded the request is just logged; this path starts no new
                    // load.
                    if(ad.isLoaded()) {
                        ad.show();
                    }
                    else {
                        Log.i(TAG, "Failed to Load Ad");
                    }
                    break;
                }
            }
        }
    };
}
