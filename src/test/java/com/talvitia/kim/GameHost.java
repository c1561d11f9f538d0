// Host stand-in for what a phone gives libGDX and Robolectric does not: the GPU (a GL10 whose
// calls do nothing, AndroidGL20 on the shadowed GLES20) and the render thread (frames played here,
// paced in real time because the game's Timers run on the wall clock).
package com.talvitia.kim;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

final class GameHost {
    static final int WIDTH = 1280, HEIGHT = 720;
    /**
     * 1e9 / 60 gives 16,666,666 ns per frame.
     */
    private static final long FRAME_NANOS = 1_000_000_000L / 60;

    final AndroidLauncher launcher;
    final KimJung game;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> null);
    private long downTime;

    GameHost() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.setGL20(new AndroidGL20());
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        game = (KimJung) launcher.getApplicationListener();
    }

    /** Plays frames until the condition holds, at most for the given seconds; returns the condition. */
    boolean playUntil(BooleanSupplier condition, double seconds) {
        // The deadline runs on the wall clock. A condition already true plays no frame, and a
        // timeout returns false.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            frame();
        }
        return true;
    }

    void play(double seconds) {
        playUntil(() -> false, seconds);
    }

    void frame() {
        long next = System.nanoTime() + FRAME_NANOS;
        graphics.onDrawFrame(gl10);
        // Runs what was posted to the main thread, such as the launcher's ad calls, inside this
        // frame.
        shadowOf(Looper.getMainLooper()).idle();
        while (System.nanoTime() < next) Thread.onSpinWait();
    }

    /** A finger goes down (or moves, when already down) at this screen point, y growing downward. */
    void press(float x, float y) {
        int action = MotionEvent.ACTION_MOVE;
        // downTime 0 means no finger is down, so this press is a new touch.
        if (downTime == 0) {
            downTime = SystemClock.uptimeMillis();
            action = MotionEvent.ACTION_DOWN;
        }
        touch(action, x, y);
    }

    void release() {
        touch(MotionEvent.ACTION_UP, 0, 0);
        downTime = 0;
    }

    void tap(float x, float y) {
        press(x, y);
        // A frame after each event makes the game see the finger go down and lift in separate
        // frames.
        frame();
        release();
        frame();
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The player's centre on the screen, in touch coordinates. */
    float playerTouchY() {
        // Flips the game's upward y: with y 312 and width 128 this gives 720 - 312 - 64 = 344.
        return HEIGHT - game.player.y - KimJung.PLAYERWIDTH / 2f;
    }

    /** Starts play with nothing on the field and every spawn blocked, so a test places what it needs. */
    void startQuiet() {
        tap(WIDTH / 2f, playerTouchY());
        entities().clear();
        bullets().clear();
        ObjectManager objects = game.objectManager;
        objects.TrumpCount = objects.HilaryCount = objects.SymbolCount = 99;
        objects.BernieCount = 1;
    }

    /** Just after a single shot (one bullet where it starts, not a spread passing by), so the next is a whole cycle away, a double tap on the player. */
    void powerUp() {
        float shotX = game.player.x + KimJung.PLAYERWIDTH / 2;
        if (!playUntil(() -> bullets().stream().filter(b -> b.getX() == shotX).count() == 1, 1.5)) throw new AssertionError("no shot");
        tap(WIDTH / 2f, playerTouchY());
        // With the tap above this makes the second tap of a double tap. It is held for one frame
        // before it lifts.
        press(WIDTH / 2f, playerTouchY());
        frame();
        release();
    }

    /** A basic enemy over the player's upper half, clear of the path of its single shots. */
    void enemyOnPlayer() {
        Player player = game.player;
        // Placed at x + 32 and y + 51.2 on the player.
        game.objectManager.addObject(new BasicEnemy(player.x + KimJung.PLAYERWIDTH / 4f,
                player.y + KimJung.PLAYERWIDTH * 0.4f, ObjectId.basicEnemy), false);
    }

    /** Ends the game the way play does: the last life lost to a contact. */
    void gameOver() {
        // One life left, so a single contact ends the game.
        game.hud.health = 1;
        enemyOnPlayer();
        if (!playUntil(() -> !KimJung.playing, 1)) throw new AssertionError("the game did not end");
    }

    List<Entity> entities() {
        return objects("entities");
    }

    List<Entity> bullets() {
        return objects("bullets");
    }

    long count(List<Entity> list, ObjectId id) {
        return list.stream().filter(e -> e.getId() == id).count();
    }

    @SuppressWarnings("unchecked")
    private List<Entity> objects(String name) {
        try {
            Field field = ObjectManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return (List<Entity>) field.get(game.objectManager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
