/*
 * A rightward-moving player bullet that fades once activated by a hit or, for power shots, past a
 * quarter of the screen width. While fading it slows each update, and destroy tells ObjectManager
 * when to drop it from the bullets list.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class PlayerBullet extends Entity{
    private boolean powerShot;
    private Texture bulletsheet;
    private Sprite sprite;
    public PlayerBullet(float x, float y, ObjectId id, boolean powerShot){
        super(x, y, id);
        this.powerShot = powerShot;
        // PLAYERWIDTH/30 is integer division, so the speed is 2, 4 or 8 for the three player
        // sizes.
        SPEED = KimJung.PLAYERWIDTH/30; alpha = 1; activated = false;
        bulletsheet = new Texture("kimbullet2.png");
        sprite = new Sprite(bulletsheet);
        width = KimJung.PLAYERWIDTH/2;
        sprite.setSize(width, width);
    }

    @Override
    public void render(SpriteBatch batch){
        sprite.setPosition(x, y);
        sprite.draw(batch);
    }
    @Override
    public void update(){
        x+=SPEED;
        if(activated){
            alpha -= fade;
            sprite.setAlpha(alpha);
            // A bullet that has hit something slows by 0.1 per update as it fades.
            SPEED -= 0.1f;
        }
        if(powerShot){
            // Power shots lose alpha past a quarter of the screen width, which limits their range;
            // alpha is clamped at 0 so destroy sees exactly 0.
            if(x > KimJung.WIDTH/4){
                alpha -= fade;
                if(alpha <= 0){
                    alpha = 0;
                }
                sprite.setAlpha(alpha);
                SPEED -=0.1f;
            }
        }
    }
    //If the bullet goes past its bounds or has faded out, return true so that ObjectManager removes it from the bullets list
    public boolean destroy(){
        return (x > KimJung.WIDTH - width || alpha <= 0);
    }
    @Override
    public void dispose(){
        bulletsheet.dispose();
    }
    @Override
    public Rectangle getBounds(){
        // Only the middle third of the sprite's height collides: at width 64, a 64x21.3 strip
        // starting 21.3 above y.
        return new Rectangle(x, y + width/3f, width, width/3f);
    }
}
