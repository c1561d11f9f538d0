/*
 * Checks lives and ad showing across a game's end, and that a beaten high score is saved to shared
 * preferences and read back by a new launch.
 */
package com.talvitia.kim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LivesTest {
    private static final float X = GameHost.WIDTH / 2f;

    @Test
    public void contactsCostLivesUntilTheGameEndsAndPowerShootAbsorbsOne() {
        GameHost host = new GameHost();
        host.startQuiet();
        Player player = host.game.player;
        HUD hud = host.game.hud;

        host.enemyOnPlayer();
        host.frame();
        assertEquals(2, hud.health);
        // One contact costs a life and puts the player in the Damaged state.
        assertEquals(Player.State.Damaged, player.playerState);

        assertTrue(host.playUntil(() -> player.playerState == Player.State.Shooting, 3));
        host.powerUp();
        assertEquals(Player.State.PowerShoot, player.playerState);
        host.enemyOnPlayer();
        host.frame();
        // In PowerShoot a contact costs no life and drops the player back to Shooting.
        assertEquals(2, hud.health);
        assertEquals(Player.State.Shooting, player.playerState);

        host.play(0.4);
        host.enemyOnPlayer();
        host.frame();
        assertEquals(1, hud.health);

        assertTrue(host.playUntil(() -> player.playerState == Player.State.Shooting, 3));
        host.play(0.4);
        host.enemyOnPlayer();
        host.frame();
        // A contact with one life left ends play.
        assertFalse(KimJung.playing);
    }

    @Test
    public void gameOverShowsTheAdOnceAndPlayLoadsTheNext() {
        GameHost host = new GameHost();
        host.startQuiet();
        host.gameOver();
        host.play(0.5);
        // Game over showed one ad.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        host.launcher.showAds(true);
        host.frame();
        // The stub's show uses its ad up, so a second show before another load finds none and the
        // launcher logs this.
        assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").stream().anyMatch(log -> log.msg.equals("Failed to Load Ad")));

        host.tap(X, host.playerTouchY());
        host.launcher.showAds(true);
        host.frame();
        // The restarting tap loads an ad again, so this show is the second.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void beatenHighScoreIsSavedAtRestartAndShownAtTheNextLaunch() {
        GameHost host = new GameHost();
        host.startQuiet();
        host.game.hud.score = 7;
        host.gameOver();
        host.tap(X, host.playerTouchY());
        // The score of 7 is written under "highScore" by the restarting tap.
        assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("KimJung", Context.MODE_PRIVATE).getInt("highScore", 0));

        GameHost next = new GameHost();
        assertEquals(7, next.game.hud.highscore);
        next.startQuiet();
        next.game.hud.score = 3;
        next.gameOver();
        next.tap(X, next.playerTouchY());
        // A lower score of 3 leaves the saved 7 in place.
        assertEquals(7, next.game.hud.highscore);
    }
}
