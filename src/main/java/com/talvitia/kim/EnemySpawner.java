/*
 * Decides which enemies to add to the ObjectManager, using the HUD score and a repeating timer.
 * Per-type caps start at 1 and grow as the score reaches each multiple of 10, while the live
 * counts they are compared with are ObjectManager fields that this class raises whenever it adds
 * an enemy. On each timer completion every type gets one random spawn attempt just past the right
 * edge, and reset() clears counts and caps and may pre-place a few enemies.
 */
package com.talvitia.kim;

import java.util.Random;

public class EnemySpawner {
    private ObjectManager objectManager;
    private Timer timer;
    private Random r;
    private int prevScore, currentScore;
    private HUD hud;
    public int trumpEnemys, hilaryEnemys, bernieEnemys;
    private int wave;
    private int maxTrump, maxHilary, maxSymbol;

    public EnemySpawner(ObjectManager objectManager, final HUD hud){
        this.objectManager = objectManager;
        this.timer = new Timer(1000);
        this.r = new Random();
        prevScore = 0;
        currentScore = 0;
        this.hud = hud;
        trumpEnemys = 0;
        hilaryEnemys = 0;
        bernieEnemys = 0;
        maxTrump = 1;
        maxHilary = 1;
        maxSymbol = 1;
    }

    public void update(){
        currentScore = hud.score;
        if(currentScore == 0){
            // Clearing prevScore also keeps a drop to a score of 0 from counting as reaching a
            // multiple of 10 below; maxSymbol is left for reset() to restore.
            prevScore = 0;
            maxTrump = 1;
            maxHilary = 1;
        }

        // Fires once per arrival at a multiple of 10: going from 9 to 10 raises a cap, and the
        // next update, with prevScore 10, does not.
        if(currentScore % 10  == 0 && !(prevScore % 10 == 0)){
            // nextInt(2) gives 0 or 1, so exactly one of the two caps grows each time.
            int raisedLimit = r.nextInt(2);
            if(raisedLimit == 0)
                maxHilary += 1;
            else if(raisedLimit == 1)
                maxTrump += 1;
            if(r.nextBoolean())
                maxSymbol += 1;
        }
        if(timer.isCompleted()){
            System.out.println(maxSymbol + " " + objectManager.SymbolCount);
            if(objectManager.TrumpCount < maxTrump) {
                // Two coin flips must both come up true, a one-in-four chance per round.
                if (r.nextBoolean() && r.nextBoolean()) {
                    // y is uniform from BOTTOMOFFSET up to TOPOFFSET - 1; nextInt needs that span
                    // to be at least 1 or it throws.
                    objectManager.addObject(new TrumpEnemy(KimJung.WIDTH + KimJung.PLAYERWIDTH,
                            r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.TrumpEnemy), false);
                    objectManager.TrumpCount += 1;
                }
            }
            if(objectManager.HilaryCount < maxHilary){
                if(r.nextBoolean() && r.nextBoolean()){
                    objectManager.addObject(new HilaryEnemy(KimJung.WIDTH + KimJung.PLAYERWIDTH,
                            r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.HilaryEnemy), false);
                    objectManager.HilaryCount += 1;
                }

            }if(objectManager.BernieCount == 0){
                if(r.nextBoolean() && r.nextBoolean()) {
                    objectManager.BernieCount += 1;
                    objectManager.addObject(new BernieEnemy(KimJung.WIDTH + (KimJung.PLAYERWIDTH * 2),
                            r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.BernieEnemy), false);
                }
            }if(objectManager.SymbolCount < maxSymbol) {
                if (r.nextBoolean()) {
                    objectManager.SymbolCount += 1;
                    System.out.println("created");
                    objectManager.addObject(new BasicEnemy(KimJung.WIDTH + (KimJung.PLAYERWIDTH * 2),
                            r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.basicEnemy), false);
                }
            }
        }
        prevScore = currentScore;
    }

    public void reset(){
        objectManager.SymbolCount = 0;
        objectManager.HilaryCount = 0;
        objectManager.TrumpCount = 0;
        objectManager.BernieCount = 0;
        maxTrump = 1;
        maxHilary = 1;
        maxSymbol = 1;
        if(r.nextBoolean()){
            // x falls anywhere from WIDTH to 2*WIDTH - 1, so this one enters after a random delay.
            objectManager.addObject(new HilaryEnemy(r.nextInt(KimJung.WIDTH) + KimJung.WIDTH,
                    r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.HilaryEnemy), false);
            objectManager.HilaryCount += 1;
        }

        if(r.nextBoolean()){
            objectManager.addObject(new BernieEnemy(KimJung.WIDTH + (KimJung.PLAYERWIDTH * 2),
                r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.BernieEnemy), false);
            objectManager.BernieCount += 1;
        }

        if(r.nextBoolean()){
            objectManager.addObject(new TrumpEnemy(KimJung.WIDTH + (KimJung.PLAYERWIDTH * 2),
                    r.nextInt((int) (KimJung.TOPOFFSET - KimJung.BOTTOMOFFSET)) + KimJung.BOTTOMOFFSET, ObjectId.TrumpEnemy), false);
            objectManager.TrumpCount += 1;
        }
    }

}
