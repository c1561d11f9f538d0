/*
 * Exercises enemy spawning, enemy shots and hits through GameHost, which plays real-time frames
 * under Robolectric and reaches ObjectManager's private entity and bullet lists by reflection.
 * Most tests start with startQuiet, which clears the field and blocks spawning, then place enemies
 * or bullets themselves with addObject. They then play frames until a condition holds within a
 * time limit. The spawner test instead reads EnemySpawner's private limits by reflection.
 */
package com.talvitia.kim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
    /**
     * The four enemy kinds whose on-field counts the first test tracks.
     */
    private static final ObjectId[] ENEMIES = {ObjectId.TrumpEnemy, ObjectId.HilaryEnemy, ObjectId.BernieEnemy, ObjectId.basicEnemy};

    @Test
    public void spawnerSendsEnemiesUpToTheirLimits() {
        GameHost host = new GameHost();
        host.tap(GameHost.WIDTH / 2f, host.playerTouchY());
        ObjectManager objects = host.game.objectManager;
        host.entities().clear();
        // startQuiet sets these counts to 99 (and BernieCount to 1) to block spawns, so zeroing
        // them lets the spawner send each kind during the run.
        objects.TrumpCount = objects.HilaryCount = objects.BernieCount = objects.SymbolCount = 0;
        // The baseline is taken before play, so the final check catches any thread the enemies'
        // Timers would add.
        long timerThreads = timerThreads();

        Map<ObjectId, Long> most = new EnumMap<>(ObjectId.class);
        host.playUntil(() -> {
            // Keeps, for each kind, the highest count seen in any frame. The supplier returns
            // false, so play runs the full six seconds.
            for (ObjectId id : ENEMIES) most.merge(id, host.count(host.entities(), id), Math::max);
            return false;
        }, 6);
        assertTrue(most.values().stream().mapToLong(Long::longValue).sum() > 0);
        // At score 0 no kind ever has more than one on the field at once.
        for (ObjectId id : ENEMIES) assertTrue(id + " over its limit", most.get(id) <= 1);
        assertEquals("enemies' Timers start no threads", timerThreads, timerThreads());
    }

    @Test
    public void spawnerRaisesALimitOnlyWhenTheScoreReachesAMultipleOfTen() throws Exception {
        GameHost host = new GameHost();
        HUD hud = host.game.hud;
        // A spawner of its own, separate from the game's, so only the two update calls here change
        // its limits.
        EnemySpawner spawner = new EnemySpawner(host.game.objectManager, hud);
        hud.score = 9;
        spawner.update();
        // At score 9 the two limits sum to 2.
        assertEquals(2, limit(spawner, "maxTrump") + limit(spawner, "maxHilary"));
        hud.score = 10;
        spawner.update();
        // Two updates at score 10 raise the sum only once, from 2 to 3, so the raise is not
        // repeated on each update while the score stays a multiple of ten.
        spawner.update();
        assertEquals(3, limit(spawner, "maxTrump") + limit(spawner, "maxHilary"));
    }

    @Test
    public void trumpAndHilaryEnemiesShootOncePerAnimationCycle() {
        GameHost host = new GameHost();
        host.startQuiet();
        ObjectManager objects = host.game.objectManager;
        objects.addObject(new TrumpEnemy(1000, KimJung.TOPOFFSET, ObjectId.TrumpEnemy), false);
        objects.addObject(new HilaryEnemy(1000, KimJung.BOTTOMOFFSET, ObjectId.HilaryEnemy), false);

        // TrumpBullet is looked for in the bullets list but HilaryBullet in the entities list,
        // because ObjectManager keeps them in different lists.
        assertTrue(host.playUntil(() -> host.count(host.bullets(), ObjectId.TrumpBullet) == 1
                && host.count(host.entities(), ObjectId.HilaryBullet) == 1, 3));
        host.play(0.3);
        // Another 0.3 seconds still shows one TrumpBullet, so no second shot comes that soon.
        assertEquals(1, host.count(host.bullets(), ObjectId.TrumpBullet));

        // Shots that leave the screen on the left are removed.
        Entity trumpShot = host.bullets().stream().filter(e -> e.getId() == ObjectId.TrumpBullet).findFirst().get();
        Entity hilaryShot = host.entities().stream().filter(e -> e.getId() == ObjectId.HilaryBullet).findFirst().get();
        // At x = -PLAYERWIDTH each shot lies wholly past the left edge.
        trumpShot.x = hilaryShot.x = -KimJung.PLAYERWIDTH;
        assertTrue(host.playUntil(() -> !host.bullets().contains(trumpShot) && !host.entities().contains(hilaryShot), 1));
    }

    @Test
    public void bernieBeamReachesThePlayerAndCostsALife() {
        GameHost host = new GameHost();
        host.startQuiet();
        // Starts two player widths beyond the right edge, at the player's height.
        BernieEnemy bernie = new BernieEnemy(GameHost.WIDTH + 2 * KimJung.PLAYERWIDTH, host.game.player.y, ObjectId.BernieEnemy);
        host.game.objectManager.addObject(bernie, false);

        // After its wind-up the hit box is the beam, half the screen wide.
        assertTrue(host.playUntil(() -> bernie.getBounds().width > KimJung.PLAYERWIDTH, 10));
        // The player keeps to the beam's height until the beam comes across to it.
        assertTrue(host.playUntil(() -> {
            Rectangle beam = bernie.getBounds();
            // Converts the beam's bottom (y up) to touch coordinates (y down) at the player's
            // centre, as playerTouchY does, and presses again each frame as a move.
            host.press(GameHost.WIDTH / 2f, GameHost.HEIGHT - beam.y - KimJung.PLAYERWIDTH / 2f);
            // A hit takes health from 3 to 2.
            return host.game.hud.health == 2;
        }, 6));
    }

    @Test
    public void playerBulletScoresOnAnEnemyAndNothingOnAnEnemyBullet() {
        GameHost host = new GameHost();
        host.startQuiet();
        ObjectManager objects = host.game.objectManager;
        Player player = host.game.player;

        BasicEnemy enemy = new BasicEnemy(700, player.y, ObjectId.basicEnemy);
        objects.addObject(enemy, false);
        assertTrue(host.playUntil(() -> host.game.hud.score == 1, 4));
        assertTrue(host.playUntil(() -> !host.entities().contains(enemy), 1));
        // startQuiet set SymbolCount to 99, so 98 shows the enemy's removal took one off the
        // count.
        assertEquals(98, objects.SymbolCount);
        assertEquals(1, host.game.hud.score);

        HilaryBullet shot = new HilaryBullet(700, player.y - KimJung.PLAYERWIDTH / 4f, ObjectId.HilaryBullet);
        objects.addObject(shot, false);
        assertTrue(host.playUntil(() -> shot.activated, 3));
        assertTrue(host.playUntil(() -> !host.entities().contains(shot), 1));
        assertEquals(1, host.game.hud.score);
        // Hitting an enemy bullet leaves score at 1 and health at 3.
        assertEquals(3, host.game.hud.health);

        // Two bullets of a power shot meet one enemy in the same frame: one point.
        host.powerUp();
        // Clearing the bullets leaves only shots fired after the double tap to reach the new
        // enemy.
        host.bullets().clear();
        objects.addObject(new BasicEnemy(350, player.y + KimJung.PLAYERWIDTH / 8f, ObjectId.basicEnemy), false);
        assertTrue(host.playUntil(() -> host.game.hud.score > 1, 2));
        host.play(0.3);
        // After 0.3 seconds more the score is still 2, so the power shot's bullets together scored
        // once.
        assertEquals(2, host.game.hud.score);
    }

    private static long timerThreads() {
        // java.util.Timer names its threads with the "Timer-" prefix by default.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /**
     * Reads a private int field by reflection; a wrong name throws NoSuchFieldException.
     */
    private static int limit(EnemySpawner spawner, String name) throws ReflectiveOperationException {
        Field field = EnemySpawner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(spawner);
    }
}
