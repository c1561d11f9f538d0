/*
 * Keeps the score, remaining lives and high score, drawing the scores as text at the top and the
 * lives as small player icons while KimJung.playing is set. The high score lives in the
 * Preferences named KimJung under highScore and is read once at construction.
 */
package com.talvitia.kim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class HUD{
    public int score;
    private Preferences prefs = Gdx.app.getPreferences("KimJung");
    BitmapFont font;
    public int highscore;
    private Texture texture;
    public int health;

    public HUD(){
        // Seeds the stored value on first run so the read below has a key to read.
        if(!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
        }
        score = 0;
        health = 3;
        highscore = prefs.getInteger("highScore");
        font = new BitmapFont();
        // Font scale follows the player width; a width of 80 gives scale 2.
        font.getData().setScale(KimJung.PLAYERWIDTH / 40);
        texture = new Texture("player.png");
    }

    public void render(SpriteBatch batch){
        //Score
        font.draw(batch, "Score: " + score,KimJung.LEFTOFFSET,(KimJung.HEIGHT) - (font.getXHeight() / 2));
        //High Score
        font.draw(batch, "High Score: " + highscore,KimJung.WIDTH - KimJung.PLAYERWIDTH * 3,(KimJung.HEIGHT) - (font.getXHeight() / 2));
        if (KimJung.playing) {
            // Icons are a quarter player width square, the middle one centered on WIDTH/2 and the
            // others a third of a player width to either side; 2 lives drop the right icon, and 1
            // life keeps only the left.
            if (health == 3) {
                batch.draw(texture, (KimJung.WIDTH / 2) - (KimJung.PLAYERWIDTH / 8), KimJung.HEIGHT - KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4);
                batch.draw(texture, (KimJung.WIDTH / 2) - (KimJung.PLAYERWIDTH / 8) - (KimJung.PLAYERWIDTH / 3), KimJung.HEIGHT - KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4);
                batch.draw(texture, (KimJung.WIDTH / 2) - (KimJung.PLAYERWIDTH / 8) + (KimJung.PLAYERWIDTH / 3), KimJung.HEIGHT - KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4);
            } else if (health == 2) {
                batch.draw(texture, (KimJung.WIDTH / 2) - (KimJung.PLAYERWIDTH / 8), KimJung.HEIGHT - KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4);
                batch.draw(texture, (KimJung.WIDTH / 2) - (KimJung.PLAYERWIDTH / 8) - (KimJung.PLAYERWIDTH / 3), KimJung.HEIGHT - KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4);
            } else if (health == 1) {
                batch.draw(texture, (KimJung.WIDTH / 2) - (KimJung.PLAYERWIDTH / 8) - (KimJung.PLAYERWIDTH / 3), KimJung.HEIGHT - KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4, KimJung.PLAYERWIDTH / 4);
            }
        }
    }

    public void update(){

    }

    public void dispose(){
        texture.dispose();
        font.dispose();
    }

    public void addPoint(){
        this.score += 1;
    }

    public boolean removeLife(){
        // At health 1 nothing is subtracted and false is returned, so this never takes health
        // below 1: 3 gives true and 2, 2 gives true and 1, then 1 gives false.
        boolean result = true;
        if(health > 1){
            health--;
        }
        else{
            result = false;
        }
        return result;
    }

    public void reset(){
        health = 3;
        // The comparison must run before score is cleared below; flush writes the new value to
        // storage.
        if(highscore < score) {
            highscore = score;
            prefs.putInteger("highScore", highscore);
            prefs.flush();
        }
        score = 0;
    }
}
