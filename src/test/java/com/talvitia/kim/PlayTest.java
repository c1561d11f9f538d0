/*
 * Checks starting and restarting play, the touch-driven movement limits, and the double tap that
 * fires a power shot. Each test builds its own GameHost and taps at the player's touch height.
 */
package com.talvitia.kim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private static final float X = GameHost.WIDTH / 2f;

    @Test
    public void tapStartsPlayAndRestartsAfterGameOver() {
        GameHost host = new GameHost();
        host.play(0.3);
        assertFalse(KimJung.playing);

        host.tap(X, host.playerTouchY());
        assertTrue(KimJung.playing);
        assertTrue(KimJung.started);
        // A fresh game has score 0, three lives and no more than one enemy of each kind.
        assertNewGame(host);

        host.game.hud.score = 4;
        host.gameOver();
        host.play(0.3);
        assertFalse(KimJung.playing);
        host.tap(X, host.playerTouchY());
        assertTrue(KimJung.playing);
        assertNewGame(host);
    }

    /** Score 0, three lives, and only the seeded enemies (or one the spawner has just sent) on the field. */
    private static void assertNewGame(GameHost host) {
        assertEquals(0, host.game.hud.score);
        assertEquals(3, host.game.hud.health);
        ObjectManager objects = host.game.objectManager;
        // Every entity on the field is one of the counted enemies.
        assertEquals(objects.HilaryCount + objects.BernieCount + objects.TrumpCount + objects.SymbolCount, objects.entityCount());
        assertTrue(objects.HilaryCount <= 1 && objects.BernieCount <= 1 && objects.TrumpCount <= 1 && objects.SymbolCount <= 1);
    }

    @Test
    public void heldFingerMovesThePlayerToTheTopAndBottomLimits() {
        GameHost host = new GameHost();
        host.startQuiet();
        Player player = host.game.player;

        // Touch y 0 is the top of the screen, so a held finger moves the player up until it stops
        // at TOPOFFSET, 560.
        host.press(X, 0);
        assertTrue(host.playUntil(() -> player.y == KimJung.TOPOFFSET, 2));
        host.play(0.2);
        // The player stays at the limit while the finger is held.
        assertEquals(KimJung.TOPOFFSET, player.y, 0);

        host.press(X, GameHost.HEIGHT);
        assertTrue(host.playUntil(() -> player.y == KimJung.PLAYERWIDTH / 4, 3));
        host.play(0.2);
        // The lower limit is PLAYERWIDTH / 4, that is 32.
        assertEquals(KimJung.PLAYERWIDTH / 4, player.y, 0);
    }

    @Test
    public void playerShootsAndADoubleTapFiresOnePowerShot() {
        GameHost host = new GameHost();
        host.startQuiet();
        Player player = host.game.player;
        host.powerUp();
        assertEquals(Player.State.PowerShoot, player.playerState);

        assertTrue(host.playUntil(() -> player.playerState == Player.State.Shooting, 1.5));
        float spreadX = player.x + KimJung.PLAYERWIDTH / 4;
        // The power shot's spread starts four bullets a quarter width into the player.
        assertEquals(4, host.bullets().stream().filter(b -> b.getX() == spreadX).count());
    }

    @Test
    public void secondTapAfterAHundredFramesDoesNotToggle() {
        GameHost host = new GameHost();
        host.startQuiet();
        host.tap(X, host.playerTouchY());
        // At 60 frames a second, 105 frames is about 1.75 seconds, past the hundred-frame window,
        // so the next tap does not count as a double tap.
        for (int i = 0; i < 105; i++) host.frame();
        host.tap(X, host.playerTouchY());
        assertEquals(Player.State.Shooting, host.game.player.playerState);
    }
}
