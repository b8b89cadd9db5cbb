/*
 * Navigation for mobs that walk on the ground.
 */
package unnamed;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob) {
		super(mob);
	}
}
