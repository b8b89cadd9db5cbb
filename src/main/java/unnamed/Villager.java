/*
 * A mob that may belong to a village.
 */
package unnamed;

public class Villager extends Mob {
	public Village village;

	public Village getVillage() {
		return village;
	}
}
