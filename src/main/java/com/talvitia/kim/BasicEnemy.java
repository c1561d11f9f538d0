/*
 * Enemy that drifts left while rocking its sprite between -12 and 12 degrees, drawn with one of
 * two random frames of its texture. Leaving the left edge sends it back to the right a limited
 * number of times; once activated it fades out and its SPEED shrinks each update.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class BasicEnemy extends Entity {
    private Texture texture;
    /**
     * Half a player width per 40 updates; with a player width of 80 it moves 1 unit per update.
     */
    private float SPEED = KimJung.PLAYERWIDTH/2/40f;
    private int lap = 0;
    private boolean left;
    public Sprite sprite;
    private float rotation;

    public BasicEnemy(float x, float y, ObjectId id){
        super(x, y, id);
        alpha = 1;
        rotation = 0;
        Random r = new Random();
        texture = new Texture("basicenemy.png");
        left = r.nextBoolean();
        sprite = new Sprite(texture);
        width = KimJung.PLAYERWIDTH / 1.5f;
        if(r.nextBoolean())
            sprite.setRegion(0,0,64,64);
        else
            sprite.setRegion(64,0,64,64);
        sprite.setSize(width,width);
        sprite.setPosition(x,y);
        // A centered origin makes setRotation rock the sprite about its middle.
        sprite.setOrigin(width / 2, width / 2);
    }

    public void render(SpriteBatch batch){
        sprite.setPosition(x,y);
        sprite.draw(batch);
    }

    public void update(){
        x -= SPEED;
        if(left){
            // At 0.5 degrees per update, one swing from -12 to 12 takes 48 updates.
            rotation -= 0.5;
            if(rotation <= -12)
                left = false;
        }
        else{
            rotation += 0.5;
            if(rotation >= 12)
                left = true;
        }
        sprite.setRotation(rotation);
        if(activated){
            alpha -= fade;
            if(alpha <= 0)
                alpha = 0;
            // Since x -= SPEED, shrinking SPEED slows it and, once negative, moves it rightward.
            SPEED -= 0.1f;
            sprite.setAlpha(alpha);
        }
        else if(x <= -KimJung.PLAYERWIDTH / 2){
            // Wraps while lap is 0 to 2; on the fourth exit it is activated and fades at the left
            // edge.
            if(lap < 3) {
                lap += 1;
                x = KimJung.WIDTH + 100;
            }
            else
                activated = true;
        }
    }

    public void dispose(){
        texture.dispose();
    }

    public Rectangle getBounds(){
        return new Rectangle(x,y,width,width);
    }
}
