/*
 * An item stack lying or flying in the world, with a velocity and a delay before it can be picked
 * up.
 */
package unnamed;

public class ItemEntity extends Entity {
	public final ItemStack stack;
	public double xd;
	public double yd;
	public double zd;
	public int pickUpDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this.level = level;
		this.stack = stack;
		setPos(x, y, z);
		width = 0.25F;
		height = 0.25F;
	}

	public void setDefaultPickUpDelay() {
		pickUpDelay = 10;
	}
}
