/*
 * Turns touch input into the player's movement, mode and shots. Holding a finger moves the player
 * vertically toward it at a fixed speed, and a double tap toggles between Shooting and PowerShoot.
 * A shared Timer steps a four-frame animation, and createBullet reports one shot each time the
 * animation reaches frame 2, which ObjectManager turns into bullets. justHit switches to Damaged,
 * which fades the sprite out and back in and then leaves the player in PowerShoot.
 */
package com.talvitia.kim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Player {
    private ObjectManager objectManager;
    /**
     * A tick every 200 ms steps four frames, so one animation cycle, and at most one shot, takes
     * about 800 ms.
     */
    private Timer timer = new Timer(200);
    public Texture texture = new Texture("kimshooting.png"); public Texture defendingTexture = new Texture("kimdefending.png");
    public enum State{
        PowerShoot, Shooting, Damaged
    }
    private Sound hit = Gdx.audio.newSound(Gdx.files.internal("mp3/kimhit.mp3"));
    /**
     * These initializers read KimJung statics, so create must set them before any Player is built.
     * The player starts midway between TOPOFFSET and BOTTOMOFFSET.
     */
    public float y = (KimJung.TOPOFFSET + KimJung.BOTTOMOFFSET)/2, x = KimJung.PLAYERWIDTH/4;
    /**
     * PLAYERWIDTH 128 gives 6.4 pixels per update, and fade moves alpha 0.03 per update during the
     * hit flash.
     */
    private float SPEED = KimJung.PLAYERWIDTH /20f, alpha = 1, fade = 0.03f;
    /**
     * clickCounter counts taps toward a double tap, resetClicks counts updates since a lone tap,
     * and shoot latches so frame 2 fires only once per visit.
     */
    private int clickCounter = 0, resetClicks = 0; private boolean shoot = true;
    private boolean increaseAlpha = false, resetFrame = false;
    private int frame = 0;
    public State playerState = State.Shooting;
    private Sprite playerShooting;
    public Player(ObjectManager objectManager){
        playerShooting = new Sprite(texture);
        playerShooting.setSize(KimJung.PLAYERWIDTH, KimJung.PLAYERWIDTH);
        playerShooting.setPosition(x,y);
        // The sheet is read as 64x64 cells side by side; frame 0 is the leftmost.
        playerShooting.setRegion(0, 0, 64, 64);
    }

    public void render(SpriteBatch batch){
        playerShooting.setPosition(x, y);
        playerShooting.draw(batch);
    }

    public void update(){
        // Two taps within 100 updates toggle the mode. A lone tap expires after 100 updates
        // without a second one, and taps are ignored while Damaged.
        if(Gdx.input.justTouched() && playerState != State.Damaged){
            clickCounter++; resetClicks = 0;
            if(playerState == State.Shooting  && clickCounter == 2){
                clickCounter = 0;
                playerState = State.PowerShoot;
            }
            else if(clickCounter == 2){
                clickCounter = 0;
                playerState = State.Shooting;
            }
        }
        else if(clickCounter == 1){
            resetClicks++;
            if(resetClicks >= 100) {
                resetClicks = 0;
                clickCounter = 0;
            }
        }
        // Touch Y counts down from the top, so y is flipped to screen space. A dead zone of
        // 5*SPEED, 32 pixels at PLAYERWIDTH 128, stops jitter around the finger.
        if(Gdx.input.isTouched()){
            float screenY = KimJung.HEIGHT - y;
            if(Gdx.input.getY() - (SPEED *5)  > screenY - KimJung.PLAYERWIDTH/2){
                y -= SPEED;
            }
            else if(Gdx.input.getY() + (SPEED * 5) < screenY - KimJung.PLAYERWIDTH/2) {
                y += SPEED;
            }
        }
        // The clamp keeps y between PLAYERWIDTH/4 and TOPOFFSET; with HEIGHT 720 and PLAYERWIDTH
        // 128 that is 32 to 560.
        if(y >= KimJung.HEIGHT - KimJung.PLAYERWIDTH - KimJung.PLAYERWIDTH/4) { y = KimJung.HEIGHT - KimJung.PLAYERWIDTH - KimJung.PLAYERWIDTH / 4;}
        else if(y <= KimJung.PLAYERWIDTH/4){ y = KimJung.PLAYERWIDTH/4;}
        updateRegion();
        if(playerState == State.Shooting || playerState == State.Damaged) {
            // The flash falls from 1 to 0 and climbs back at 0.03 per update, about 67 updates in
            // all, and then hands over to PowerShoot.
            if(playerState == State.Damaged) {
                playerShooting.setAlpha(alpha);
                if (!increaseAlpha) {
                    if (alpha + fade == 1) {
                        hit.play();
                    }
                    alpha -= fade;
                    if (alpha <= 0) {
                        alpha = 0;
                        increaseAlpha = true;
                    }
                } else if (increaseAlpha) {
                    alpha += fade;
                    if (alpha >= 1) {
                        alpha = 1;
                        playerShooting.setAlpha(alpha);
                        playerState = State.PowerShoot;
                    }
                }

            }
        }
    }
    public void dispose(){
        texture.dispose(); defendingTexture.dispose();
        hit.dispose();
    }

    /**
     * Restarts the flash from the falling side, one step below the current alpha.
     */
    public void justHit(){
        playerState = State.Damaged; increaseAlpha = false;
        alpha -= fade;
    }

    /**
     * Ticks missed between calls collapse into one, so the frame advances at most one step per
     * update.
     */
    public void updateRegion(){
        if (timer.isCompleted()) {
            frame++;
            if (frame >= 4) {
                frame = 0;
            }
        }
        if(frame == 0){
            playerShooting.setRegion(0, 0, 64, 64);
        }
        else if(frame == 1){
            playerShooting.setRegion(64, 0, 64, 64);
        }
        else if(frame == 2){
            playerShooting.setRegion(128, 0, 64, 64);
        }
        else if(frame == 3){
            playerShooting.setRegion(192, 0, 64, 64);
        }


    }

    /**
     * PowerShoot and Damaged fire a volley (2), and at full alpha this returns the player to
     * Shooting so the volley happens once. Leaving frame 2 re-arms the shoot latch.
     */
    public int createBullet(){
        if((playerState == State.PowerShoot || playerState == State.Damaged)&& frame == 2){
            if(shoot){
                if(alpha == 1){
                    playerState = State.Shooting;
                }
                shoot = false; return 2;
            }
        }
        else if(playerState == State.Shooting && frame == 2){
            if(shoot){
                shoot = false; return 1;
            }
        }
        else shoot = true;
        return 0;
    }

    public boolean isHit(){
        if(playerState == State.Damaged){
            return true;
        }
        return false;
    }
    public float getY(){
        return y;
    }

    public float getX(){ return x; }

    /**
     * Only PowerShoot blocks, which both ObjectManager contact checks rely on.
     */
    public boolean blocking(){
        if(playerState == State.PowerShoot) return true;
        else return false;
    }
    /**
     * The hitbox is a centred half-size square: at PLAYERWIDTH 128, a 64x64 box offset 32 from the
     * corner.
     */
    public Rectangle getBounds(){
        return new Rectangle(x + KimJung.PLAYERWIDTH/4, y + KimJung.PLAYERWIDTH/4, KimJung.PLAYERWIDTH/2, KimJung.PLAYERWIDTH/2);
    }
}
