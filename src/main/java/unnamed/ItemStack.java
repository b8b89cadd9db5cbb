/*
 * A count of one item with a damage value. A skull's damage says which mob head it is.
 */
package unnamed;

public class ItemStack {
	private final Item item;
	public int count;
	private final int damage;

	public ItemStack(Item item, int count, int damage) {
		this.item = item;
		this.count = count;
		this.damage = damage;
	}

	public Item getItem() {
		return item;
	}

	public int getDamageValue() {
		return damage;
	}
}
