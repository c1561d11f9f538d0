// Stand-in for Play Services' ad request (not served here; an ad service is not rebuilt).
// Only the members AndroidLauncher calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
