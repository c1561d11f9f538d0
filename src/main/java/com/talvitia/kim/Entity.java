/*
 * Base for game objects: holds position, size, id, the activated flag, and the alpha and fade
 * values used for fading out; subclasses supply drawing, updates, bounds and disposal.
 */
package com.talvitia.kim;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public abstract class Entity extends Sprite {
    protected float x, y;
    protected float width;
    protected ObjectId id;
    protected ObjectManager objectManager;
    protected float SPEED;
    public static int entityCount;
    public boolean activated;
    protected float alpha;
    protected float fade;

    public Entity(float x, float y, ObjectId id){
        this.x = x;
        this.y = y;
        this.id = id;
        entityCount = 0;
        // At 0.05 per update a fade from alpha 1 reaches 0 in 20 updates.
        fade = 0.05f;
    }

    public abstract void render(SpriteBatch batch);
    public abstract void update();
    public abstract Rectangle getBounds();
    public abstract void dispose();

    /**
     * getX and getY override Sprite's, so callers read this class's x and y rather than the
     * Sprite's own position.
     */
    public float getX(){
        return x;
    }

    public float getY(){
        return y;
    }

    public ObjectId getId(){
        return id;
    }
    public float getSize(){
        return width;
    }

}
