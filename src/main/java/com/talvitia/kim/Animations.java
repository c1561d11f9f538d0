/*
 * Declares an empty class with no fields or methods.
 */
package com.talvitia.kim;

public class Animations {
}
