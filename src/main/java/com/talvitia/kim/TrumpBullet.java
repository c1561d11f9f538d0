/*
 * Models a square projectile that moves left on each update and, once activated, fades out instead
 * of vanishing at once; destroy() tells the owner when it has passed the left edge or fully faded,
 * and dispose() frees its texture.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class TrumpBullet extends Entity {
    private Texture bullet;
    private Sprite sprite;

    public TrumpBullet(float x, float y, ObjectId id) {
        super(x, y, id);

        // Negative, so adding it in update() moves the bullet leftward.
        this.SPEED = -(KimJung.PLAYERWIDTH / 60);
        alpha = 1.0f;
        activated = false;
        bullet = new Texture("trumpbullet2.png");
        sprite = new Sprite(bullet);
        width = KimJung.PLAYERWIDTH;
        sprite.setSize(width, width);
    }

    @Override
    public void render(SpriteBatch batch) {
        sprite.setPosition(x, y);
        sprite.draw(batch);
    }

    @Override
    public void update() {
        x += SPEED;
        if (activated) {
            alpha -= this.fade;
            // Snapping near-zero alpha to zero lets destroy() report a faded bullet without
            // waiting for further fade steps.
            if (alpha <= 0.02) alpha = 0;
            sprite.setAlpha(alpha);
        }
    }
    public boolean destroy() {
        if (x < -KimJung.PLAYERWIDTH || alpha <= 0) { // bullets travel left, so they leave past the left edge
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void dispose() {
        bullet.dispose();
    }

    @Override
    public Rectangle getBounds() {
        return new Rectangle(x, y, width, width);
    }
}
