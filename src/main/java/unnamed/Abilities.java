/*
 * What a player may do. An invulnerable player is not taken as a target.
 */
package unnamed;

public class Abilities {
	public boolean invulnerable;
}
