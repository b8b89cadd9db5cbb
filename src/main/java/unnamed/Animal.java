/*
 * A mob that ages and breeds. A negative age is a baby, a positive one a breeding cool-down. It can
 * be in love, caused by a player, and it carries a small inventory.
 */
package unnamed;

public class Animal extends Mob {
	public int age;
	public boolean inLove;
	private Player loveCause;
	private final Inventory inventory = new Inventory(8);

	public boolean isBaby() {
		return age < 0;
	}

	public boolean isInLove() {
		return inLove;
	}

	public boolean isReadyToBreed() {
		return age == 0;
	}

	public Player getLoveCause() {
		return loveCause;
	}

	public void setLoveCause(Player loveCause) {
		this.loveCause = loveCause;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
