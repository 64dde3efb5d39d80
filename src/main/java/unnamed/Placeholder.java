/*
 * Empty class with no members, holding no state and defining no behavior.
 */
package unnamed;

public class Placeholder {}
