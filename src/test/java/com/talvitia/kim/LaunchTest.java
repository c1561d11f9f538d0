/*
 * Checks a fresh launch: the game's size constants match GameHost's 1280 by 720 surface, the
 * player starts at y 312, and play has not begun.
 */
package com.talvitia.kim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsTheGameOnTheStartScreenWithAnAdReady() {
        GameHost host = new GameHost();
        host.play(0.5);

        assertEquals(GameHost.WIDTH, KimJung.WIDTH);
        assertEquals(GameHost.HEIGHT, KimJung.HEIGHT);
        assertEquals(128, KimJung.PLAYERWIDTH);
        assertEquals(560, KimJung.TOPOFFSET, 0);
        assertEquals(508, KimJung.ROWX[0]);
        assertNotNull(host.game.hud);
        assertNotNull(host.game.objectManager);
        assertEquals(312, host.game.player.y, 0);
        assertFalse(KimJung.playing);
        assertFalse(KimJung.started);

        host.launcher.showAds(true);
        host.frame();
        // The stub InterstitialAd logs once per show, so one entry means one ad shown.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
