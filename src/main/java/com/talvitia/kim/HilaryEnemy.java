/*
 * Enemy that moves left while bouncing between BOTTOMOFFSET and a player width below the top,
 * wrapping back to the right every time it leaves the left side. Its timer steps a four-frame
 * animation, and createBullet returns true once per pass through the last frame, so polling it
 * each update yields one shot per cycle; activation fades it out instead of moving it.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class HilaryEnemy extends Entity {
    private Texture texture;
    private int health = 3;
    private float SPEED = KimJung.PLAYERWIDTH/2/60f;
    private Sprite sprite;
    private boolean goUp, createBullet;
    private int frame;
    private Timer timer;

    public HilaryEnemy(float x, float y, ObjectId id){
        super(x,y,id);
        alpha = 1;
        texture = new Texture("hilaryshooting.png");
        sprite = new Sprite(texture);
        width = KimJung.PLAYERWIDTH;
        sprite.setSize(KimJung.PLAYERWIDTH,KimJung.PLAYERWIDTH);
        sprite.setPosition(x,y);

        Random r = new Random();
        goUp = r.nextBoolean();
        createBullet = false;
        timer = new Timer(450);
        frame = 0;
    }

    public void render(SpriteBatch batch){
        sprite.setPosition(x,y);
        sprite.draw(batch);
    }

    public void update(){
        updateRegion();
        if(activated){
            alpha -= fade;
            if(alpha <= 0)
                alpha = 0;
            sprite.setAlpha(alpha);
        }
        else{
            if(x <= -KimJung.PLAYERWIDTH / 2){
                // Wrapping is checked before moving, so x jumps 100 past the right edge and then
                // takes this update's step.
                x = KimJung.WIDTH + 100;
            }
            x -= SPEED;
            if(goUp){
                // Vertical speed is two thirds of the horizontal speed.
                y += (SPEED / 1.5);
                if(y >= KimJung.HEIGHT - KimJung.PLAYERWIDTH)
                    goUp = false;
            }
            else{
                y -= (SPEED / 1.5);
                if(y <= KimJung.BOTTOMOFFSET)
                    goUp = true;
            }
        }
    }

    public void updateRegion(){
        if(timer.isCompleted()){
            frame += 1;
            if(frame >= 4){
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

    public boolean createBullet(){
        // A latch: any call outside frame 3 arms it, and the first call during frame 3 returns
        // true and disarms it, so later calls while frame 3 lasts return false; it must also be
        // polled outside frame 3 or it never re-arms.
        if(frame == 3){
            if(createBullet) {
                createBullet = false;
                return true;
            }
        }
        else
            createBullet = true;
        return false;
    }

    public void dispose(){
        texture.dispose();
    }

    public Rectangle getBounds(){
        return new Rectangle(x,y,width,width);
    }
}
