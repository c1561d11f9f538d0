/*
 * Models an animated enemy that drifts left while bouncing between the bottom offset and the top
 * of the screen, wrapping back past the right edge once it leaves on the left. Each update
 * advances a four-frame sprite-sheet animation paced by a timer, and createBullet() watches that
 * animation to signal once per cycle, on the last frame, that the caller may spawn a shot. Once
 * activated, it stops moving and fades out.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class TrumpEnemy extends Entity {

    private int health;
    private float SPEED;
    private Texture texture;
    private Sprite sprite;
    private boolean goUp;
    private boolean createBullet;
    private Timer timer;
    private int frame;

    public TrumpEnemy(float x, float y, ObjectId id) {
        super(x, y, id);

        this.health = 3;
        // Horizontal step per update; vertical moves use two thirds of it, giving a diagonal
        // zigzag.
        this.SPEED = KimJung.PLAYERWIDTH/2/50f;
        alpha = 1.0f;
        texture = new Texture("trumpshooting.png");
        sprite = new Sprite(texture);
        width = KimJung.PLAYERWIDTH;
        sprite.setSize(KimJung.PLAYERWIDTH, KimJung.PLAYERWIDTH);
        sprite.setPosition(x, y);
        Random random = new Random();
        goUp = random.nextBoolean();
        createBullet = false;
        timer = new Timer(500);
        frame = 0;
    }

    @Override
    public void render(SpriteBatch batch) {
        sprite.setPosition(x, y);
        sprite.draw(batch);
    }

    @Override
    public void update() {
        // Runs before the activated check, so the animation continues while the enemy fades.
        updateRegion();

        if (activated) {
            alpha -= this.fade;
            if (alpha <= 0) alpha = 0;
            sprite.setAlpha(alpha);
        } else {
            // Half a player width past the left edge, the enemy reappears 100 units beyond the
            // right edge.
            if (x <= -KimJung.PLAYERWIDTH / 2) {
                x = KimJung.WIDTH + 100;
            }
            x -= SPEED;
            if (goUp) {
                y += SPEED / 1.5;
                // Direction flips only after the step, so y may overshoot either bound by up to
                // one step.
                if (y >= KimJung.HEIGHT - KimJung.PLAYERWIDTH) {
                    goUp = false;
                }
            } else {
                y -= SPEED / 1.5;
                if (y <= KimJung.BOTTOMOFFSET) {
                    goUp = true;
                }
            }
        }
    }

    // cycles through the four 64x64 frames of the sprite sheet
    public void updateRegion() {
        if (timer.isCompleted()) {
            frame++;
            if (frame >= 4) frame = 0;
        }
        if (frame == 0) {
            sprite.setRegion(0, 0, 64, 64);
        } else if (frame == 1) {
            sprite.setRegion(64, 0, 64, 64);
        } else if (frame == 2) {
            sprite.setRegion(128, 0, 64, 64);
        } else if (frame == 3) {
            sprite.setRegion(192, 0, 64, 64);
        }
    }

    // true once each time the animation reaches its last frame
    public boolean createBullet() {
        if (frame == 3) {
            // The flag is re-armed only on other frames, so several calls during frame 3 yield a
            // single true.
            if (createBullet) {
                createBullet = false;
                return true;
            }
        } else {
            createBullet = true;
        }
        return false;
    }

    @Override
    public void dispose() {
        texture.dispose();
    }

    @Override
    public Rectangle getBounds() {
        return new Rectangle(x, y, width, width);
    }
}
