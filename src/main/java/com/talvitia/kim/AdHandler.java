/*
 * Single-method callback through which game code passes ad requests to the platform.
 */
package com.talvitia.kim;

public interface AdHandler {
    public void showAds(boolean show);
}
