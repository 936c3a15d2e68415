/*
 * Holds an empty abstract class with no members, usable only through subclasses.
 */
package app.player;

public abstract class PlayerConfig {}
