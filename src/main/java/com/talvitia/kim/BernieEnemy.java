/*
 * Enemy that bobs between BOTTOMOFFSET and TOPOFFSET at a fixed x until its animation fires a
 * rainbow beam; only while the beam is out does it move left and steer its y toward
 * KimJung.playerY. updateRegion drives this cycle on timer completions, and getBounds returns the
 * beam's box instead of the enemy's while the beam is shown.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class BernieEnemy extends Entity {
    private Texture texture, rainbowTexture;
    private float SPEED = KimJung.PLAYERWIDTH/2/65f;
    private Sprite sprite;
    private float rainbowX, rainbowY, alpha1;
    private boolean drawRainbow, goUp;
    private int passed, frame;
    private Timer timer;
    public static int objectCount =0;

    public BernieEnemy(float x, float y, ObjectId id){
        super(x,y,id);
        alpha = 1;
        alpha1 = 0;
        passed = 0;
        texture = new Texture("bernieenemy.png");
        rainbowTexture = new Texture("rainbow.png");
        sprite = new Sprite(texture);
        width = KimJung.PLAYERWIDTH;
        sprite.setSize(KimJung.PLAYERWIDTH,KimJung.PLAYERWIDTH);
        sprite.setPosition(x,y);
        sprite.setRegion(0,0,64,64);

        drawRainbow = false;

        Random r = new Random();
        goUp = r.nextBoolean();
        timer = new Timer(400);
        frame = 0;
    }

    public void render(SpriteBatch batch){
        if(drawRainbow)
            batch.draw(rainbowTexture,rainbowX,rainbowY,KimJung.WIDTH / 2,width);
        sprite.setPosition(x,y);
        sprite.draw(batch);
    }

    public void update(){
        updateRegion();
        if(drawRainbow)
            activated = false;
        if((activated && !drawRainbow) || alpha != 1){
            alpha -= fade;
            if(alpha <= 0)
                alpha = 0;
            sprite.setAlpha(alpha);
        }
        else if (drawRainbow){
            x -= SPEED;
            // The beam travels five times as fast as the enemy, so it pulls away to the left.
            rainbowX -= SPEED * 5;
            //Decreasing
            if(KimJung.playerY - (SPEED * 5) < y){
                y -= SPEED / 3;
                goUp = false;
            }
            //Increasing
            else if(KimJung.playerY + (SPEED * 5) > y){
                y += SPEED / 3;
                goUp = true;
            }
            rainbowY = y;

        }
        else{
            if(goUp){
                y += SPEED;
                if(y >= KimJung.TOPOFFSET)
                    goUp = false;
            }
            else{
                y -= SPEED;
                if(y <= KimJung.BOTTOMOFFSET)
                    goUp = true;
            }
        }
    }

    public void updateRegion(){
        if(timer.isCompleted()){
            frame += 1;
            // Trace at full alpha: idle ticks bump frame to 1 and then reset it to 0 while passed
            // counts to 15; after that frame climbs 1, 2, 3, and reaching 3 starts the beam with
            // passed cleared; beam ticks hold frame 3 and count passed again, and the tick after
            // passed reaches 15 ends the beam.
            if(drawRainbow && alpha == 1){
                frame = 3;
                if(passed >= 15){
                    drawRainbow = false;
                    frame = 0;
                    passed = 0;

                }
                else{
                    // Once the beam's right end is a player width clear of the enemy, the sprite
                    // returns to frame 0.
                    if(rainbowX + (KimJung.WIDTH / 2) < x - KimJung.PLAYERWIDTH)
                        frame = 0;
                    passed += 1;
                }
            }
            else if(passed >= 15){
            }
            else{
                passed += 1;
                frame = 0;

            }
            //Before shooting
            if(frame >= 3 && !drawRainbow){
                drawRainbow = true;
                passed = 0;
                rainbowX = KimJung.WIDTH;
                rainbowY = y;
                frame = 3;
            }
            else if(frame >= 4){
                frame = 0;
            }
        }

        if(frame == 0){
            sprite.setRegion(0,0,64,64);
        }
        else if(frame == 1){
            sprite.setRegion(64,0,64,64);
        }
        else if (frame == 2){
            sprite.setRegion(128,0,64,64);
        }
        else if(frame == 3){
            sprite.setRegion(192,0,64,64);
        }
    }

    public void dispose(){
        texture.dispose();
        rainbowTexture.dispose();
    }

    public Rectangle getBounds(){
        // Example: with WIDTH 800 and a player width of 80, the box starts 20 into the drawn beam
        // and is 380 wide.
        if(drawRainbow)
            return new Rectangle(rainbowX + (KimJung.PLAYERWIDTH / 4),rainbowY,(KimJung.WIDTH / 2)  - (KimJung.PLAYERWIDTH / 4) ,width);
        return new Rectangle(x,y,width,width);
    }
}
