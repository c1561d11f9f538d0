/*
 * Projectile that moves left while its y follows a cosine-driven wave, showing one of five random
 * 64-pixel frames. Crossing the left edge, or being activated, starts a fade during which SPEED
 * shrinks each update, and getBounds covers only the middle third of its height.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class HilaryBullet extends Entity {
    private Texture texture;
    private float SPEED = (KimJung.PLAYERWIDTH / 2) / 20;
    private int lap = 0;
    private Double cosTracker;
    public Sprite sprite;

    public HilaryBullet(float x, float y, ObjectId id){
        super(x, y, id);
        alpha = 1;
        Random r = new Random();
        cosTracker = 0.0;
        texture = new Texture("hilarybullet.png");
        sprite = new Sprite(texture);
        width = KimJung.PLAYERWIDTH;

        int region = r.nextInt(5);
        switch(region){
            case 0:
                sprite.setRegion(0,0,64,64);
                break;
            case 1:
                sprite.setRegion(64,0,64,64);
                break;
            case 2:
                sprite.setRegion(128,0,64,64);
                break;
            case 3:
                sprite.setRegion(192,0,64,64);
                break;
            case 4:
                sprite.setRegion(256,0,64,64);
                break;
        }

        sprite.setSize(KimJung.PLAYERWIDTH,KimJung.PLAYERWIDTH);
        sprite.setPosition(x,y);
        sprite.setOrigin(0,0);

    }

    public void render(SpriteBatch batch){
        sprite.setPosition(x,y);
        sprite.draw(batch);
    }

    public void update(){
        x -= SPEED;
        // Adding cos(t) times player width/40 each update, with t stepping 0.1, moves y roughly
        // like (player width / 4) * sin(t) about its start; a width of 80 swings about 20 either
        // way.
        y += (float) (Math.cos(cosTracker) * KimJung.PLAYERWIDTH / 40.0);
        // Subtracting 2π keeps the angle bounded without changing its cosine.
        if(cosTracker >= (2 * Math.PI))
            cosTracker = cosTracker - (2 * Math.PI);
        else
            cosTracker += 0.1;
        if(activated){
            alpha -= fade;
            if(alpha <= 0)
                alpha = 0;
            SPEED -= 0.1f;
            sprite.setAlpha(alpha);
        }
        else if(x <= -KimJung.PLAYERWIDTH / 2){
            // Leaving the screen starts the fade, so the bullet is removed once faded.
            activated = true;
        }
    }

    public void dispose(){
        texture.dispose();
    }

    public Rectangle getBounds(){
        // Example: width 90 gives a 90-wide, 30-high box starting 30 above y.
        return new Rectangle(x,y + (width / 3),width,width / 3);
    }
}
