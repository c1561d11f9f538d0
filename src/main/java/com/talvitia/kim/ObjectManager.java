/*
 * Drives all gameplay objects each frame. update spawns through EnemySpawner, advances entities
 * and bullets, and lets Trump and Hilary enemies emit bullets. It then turns Player.createBullet
 * into one or four PlayerBullets and resolves collisions and removals. A hit never removes an
 * object directly: it sets the object's activated flag, and an entity is removed later once its
 * alpha reaches 0. Player and HUD are shared with KimJung; HUD.removeLife returning false clears
 * KimJung.playing.
 */
package com.talvitia.kim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.LinkedList;
import java.util.Random;

/**
 * Owns all live entities and bullets; entities holds enemies and Hilary bullets, bullets holds only
 * player and Trump bullets.
 */
public class ObjectManager {
    private Player player;
    private LinkedList<Entity> entities;
    private LinkedList<Entity> bullets;
    private Random r;
    private EnemySpawner enemySpawner;
    private HUD hud;
    /**
     * Each counter is decremented here when a faded entity of that kind is removed.
     */
    public int TrumpCount, SymbolCount, BernieCount, HilaryCount;
    /**
     * Set false after a contact hit. The next entity checked then falls into the else branch and
     * sets it back to true, so two entities next to each other in the list cannot both deal
     * contact damage in one pass.
     */
    private boolean removeLife;
    private Sound trumpDying;private Sound playerShooting;private Sound hilaryDying;
    private Sound bernieDying;

    public ObjectManager(Player player, HUD hud){
        this.player = player;
        this.hud = hud;
        entities = new LinkedList<Entity>(); bullets = new LinkedList<Entity>();
        r = new Random();
        enemySpawner = new EnemySpawner(this, hud);
        removeLife = true;

        trumpDying = Gdx.audio.newSound(Gdx.files.internal("mp3/trumpdead.mp3"));
        playerShooting = Gdx.audio.newSound(Gdx.files.internal("mp3/kimshooting.mp3"));
        hilaryDying = Gdx.audio.newSound(Gdx.files.internal("mp3/chilling.mp3"));
        bernieDying = Gdx.audio.newSound(Gdx.files.internal("mp3/bernieDying.mp3"));


    }

    public void update(){
        enemySpawner.update();
        // An index loop with size() read on every pass tolerates the Hilary bullets appended to
        // entities inside it: they get updated this same frame, where an iterator would throw
        // ConcurrentModificationException.
        for(int i = 0; i < entities.size(); i++){
            entities.get(i).update();
            if(entities.get(i).getId() == ObjectId.TrumpEnemy){
                TrumpEnemy trumpEnemy = (TrumpEnemy)entities.get(i);
                if(trumpEnemy.createBullet()){
                    // The bullet starts half a player width left of the enemy and goes into
                    // bullets, so only the player-contact check below applies to it.
                    addObject(new TrumpBullet(trumpEnemy.getX() - KimJung.PLAYERWIDTH /2, trumpEnemy.getY(), ObjectId.TrumpBullet), true);
                }

            }
            if(entities.get(i).getId() == ObjectId.HilaryEnemy){
                HilaryEnemy hilaryEnemy = (HilaryEnemy)entities.get(i);
                if(hilaryEnemy.createBullet()){
                    // HilaryBullet goes into entities, so player bullets can shoot it down and
                    // touching it costs a life like an enemy, but it scores no point.
                    addObject(new HilaryBullet(hilaryEnemy.getX(), hilaryEnemy.getY() - KimJung.PLAYERWIDTH/4, ObjectId.HilaryBullet), false);
                }
            }
        }
        for(int i =0; i < bullets.size(); i++){
            bullets.get(i).update();
        }
        PlayerBullet playerBullet; TrumpBullet trumpBullet;

        // 0 means no shot this frame, 1 a single normal bullet and 2 a four-bullet power volley.
        int shot = player.createBullet();
        if(shot != 0){
            if(shot == 1){
                playerShooting.play(0.2f);
                addObject(new PlayerBullet(player.getX() + KimJung.PLAYERWIDTH /2, player.getY(), ObjectId.playerBullet, false), true);
            }
            else if(shot == 2){
                // The volley is spread vertically. With PLAYERWIDTH 128 and player y 300, bullets
                // start at x+32 and at y values 428, 236, 364 and 300.
                playerShooting.setVolume(1, 1);
                playerShooting.play(1.0f);
                addObject(new PlayerBullet(player.getX() + KimJung.PLAYERWIDTH /4, player.getY() + KimJung.PLAYERWIDTH, ObjectId.playerBullet, true), true);
                addObject(new PlayerBullet(player.getX() + KimJung.PLAYERWIDTH /4, player.getY() - KimJung.PLAYERWIDTH /2, ObjectId.playerBullet, true), true);
                addObject(new PlayerBullet(player.getX() + KimJung.PLAYERWIDTH /4, player.getY() + KimJung.PLAYERWIDTH /2, ObjectId.playerBullet, true), true);
                addObject(new PlayerBullet(player.getX() + KimJung.PLAYERWIDTH /4, player.getY(), ObjectId.playerBullet, true), true);
            }

        }
        // When a bullet expires, return ends the whole update, so at most one expired bullet is
        // removed per frame. The remaining bullets and the contact and fade pass wait for the next
        // frame.
        for(int i = 0; i < bullets.size(); i++){
            if(bullets.get(i).getId() == ObjectId.playerBullet){
                playerBullet = (PlayerBullet)bullets.get(i);
                if(playerBullet.destroy()){
                    removeObject(bullets.get(i), true);
                    return;
                }
                for(int j = 0; j < entities.size(); j ++) {
                    // Both sides must be unactivated, so one bullet hits at most one entity and an
                    // entity is scored at most once. Marking both activated starts their fade
                    // instead of removing them.
                    if (colliding(playerBullet.getBounds(), entities.get(j).getBounds()) && !playerBullet.activated && !entities.get(j).activated) {
                        entities.get(j).activated = true; playerBullet.activated = true;
                        if(entities.get(j).getId() != ObjectId.HilaryBullet)
                            hud.addPoint();
                    }
                }
            }
            if(bullets.get(i).getId() == ObjectId.TrumpBullet){
                trumpBullet = (TrumpBullet)bullets.get(i);
                if(trumpBullet.destroy()){
                    removeObject(bullets.get(i), true);
                    return;
                }
                // A PowerShoot player blocks the bullet and drops back to Shooting. Otherwise the
                // hit flashes the player and costs a life, and the round ends when no life is
                // left. Either way, activated stops the same bullet from hitting again.
                if(colliding(player.getBounds(), trumpBullet.getBounds()) && !trumpBullet.activated) {
                    if (player.blocking()) {
                        trumpBullet.activated = true;
                        player.playerState = Player.State.Shooting;
                    }
                    else {
                        player.justHit();
                        if(!hud.removeLife()){
                            KimJung.playing = false;
                        }
                        trumpBullet.activated = true;
                    }
                }
            }
        }
        for(int i = 0; i < entities.size() && entities.get(i) != null; i++){
            // isHit skips contact damage while the player is in the Damaged flash, which gives
            // brief invulnerability.
            if(removeLife && colliding(player.getBounds(), entities.get(i).getBounds()) && !entities.get(i).activated && !player.isHit()){
                if(player.playerState == Player.State.PowerShoot){
                    entities.get(i).activated = true;
                    player.playerState = Player.State.Shooting;
                }
                else{
                    // On the life that ends the game the entity is left unactivated, because play
                    // stops anyway.
                    if(!hud.removeLife()){
                        KimJung.playing = false;
                    }
                    else{
                        entities.get(i).activated = true;
                        player.justHit();
                    }
                    removeLife = false;
                }
            }
            else{
                removeLife=true;
            }

            // Removing at index i shifts the next entity into i, and the loop then moves past it,
            // so that entity is checked again next frame.
            if(entities.get(i).alpha <= 0){
                if (entities.get(i).getId() == ObjectId.TrumpEnemy) {
                    trumpDying.play(); TrumpCount--;
                }
                else if(entities.get(i).getId() == ObjectId.BernieEnemy){
                    bernieDying.play(); BernieCount--;
                }
                else if(entities.get(i).getId() == ObjectId.HilaryEnemy){
                    hilaryDying.play(); HilaryCount--;
                }
                else if(entities.get(i).getId() == ObjectId.basicEnemy){
                    SymbolCount--;
                }
                removeObject(entities.get(i), false);
            }
        }
    }

    /**
     * Draw order sets layering: bullets, then Trump and Hilary, then basic enemies and Hilary
     * bullets, then Bernie on top; other ids are never drawn.
     */
    public void render(SpriteBatch batch){

        for(int i =0; i < bullets.size(); i++){
            bullets.get(i).render(batch);
        }
        for(int i = 0; i < entities.size(); i ++){
            if(entities.get(i).getId() == ObjectId.TrumpEnemy || entities.get(i).getId() == ObjectId.HilaryEnemy)
                entities.get(i).render(batch);
        }
        for(int i = 0; i <entities.size(); i++){
            if(entities.get(i).getId() == ObjectId.basicEnemy || entities.get(i).getId() == ObjectId.HilaryBullet)
                entities.get(i).render(batch);
        }
        for(int i = 0; i < entities.size(); i ++){
            if(entities.get(i).getId() == ObjectId.BernieEnemy)
                entities.get(i).render(batch);
        }




    }

    /**
     * Releases entities, bullets and sounds.
     */
    public void dispose(){
        for(int i = 0; i < entities.size(); i++)
            entities.get(i).dispose();
        for(int i = 0; i < bullets.size(); i++)
            bullets.get(i).dispose();
        trumpDying.dispose(); playerShooting.dispose(); hilaryDying.dispose(); bernieDying.dispose();
    }

    /**
     * The flag chooses the list, and the list decides which collision rules apply in update.
     */
    public void addObject(Entity entity, boolean bullet){
        if(bullet)bullets.add(entity);
        else entities.add(entity);
    }

    public void removeObject(Entity entity, boolean bullet){
        if(bullet) bullets.remove(entity);
        else entities.remove(entity);

    }

    /**
     * libGDX overlaps uses strict comparisons, so rectangles that only share an edge do not
     * collide.
     */
    public boolean colliding(Rectangle rec1, Rectangle rec2){
        return rec1.overlaps(rec2);
    }

    public void reset(){
        entities.clear();
        bullets.clear();
        enemySpawner.reset();
    }

    /**
     * The count includes Hilary bullets, since they live in entities.
     */
    public int entityCount(){
        return entities.size();
    }


}
