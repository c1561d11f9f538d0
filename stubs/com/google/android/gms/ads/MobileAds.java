// Stand-in for Play Services' ad SDK entry point (not served here; an ad service is not rebuilt).
// Initialising does nothing: there is no ad network to reach.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
