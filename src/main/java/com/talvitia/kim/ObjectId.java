/*
 * Entity kinds that ObjectManager checks to pick casts, collisions and draw layers.
 */
package com.talvitia.kim;

public enum ObjectId {
    basicEnemy,
    mediumEnemy,
    hardEnemy,
    TrumpEnemy,
    TrumpBullet,
    playerBullet,
    BernieEnemy,
    HilaryBullet,
    HilaryEnemy,
}
