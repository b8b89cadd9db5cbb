/*
 * Builds on nearest-entity watching of another Animal within 3 blocks. If the mob is in love and
 * the watched animal is ready to breed, the mob throws part of one crop stack from its inventory
 * 10 ticks later.
 */
package unnamed;

public class ItemTransferGoal extends NearestEntityGoal {
	private int dropTimer;
	private Animal mob;

	public ItemTransferGoal(Animal mob) {
		super(mob, Animal.class, 3F, 0.02F);
		this.mob = mob;
	}

	@Override
	public void start() {
		super.start();

		if (mob.isInLove() && target instanceof Animal && ((Animal) target).isReadyToBreed()) {
			dropTimer = 10;
		} else {
			dropTimer = 0;
		}
	}

	@Override
	public void tick() {
		super.tick();

		// A dropTimer of 0 means nothing is pending. Only the tick that takes it from 1 to 0
		// drops.
		if (dropTimer > 0) {
			--dropTimer;

			if (dropTimer == 0) {
				Inventory inventory = mob.getInventory();

				// Drop part of the first large enough stack towards where the mob is looking
				for (var i = 0; i < inventory.getContainerSize(); ++i) {
					ItemStack stack = inventory.getItem(i);
					ItemStack drop = null;
					if (stack != null) {
						Item item = stack.getItem();

						if ((item == Items.HAY_BLOCK || item == Items.CARROT || item == Items.POTATO || item == Items.BEETROOT) && stack.count > 3) {
							// The drop is half the stack, rounded down: 7 carrots drop 3 and keep
							// 4.
							int dropCount = stack.count / 2;
							stack.count -= dropCount;
							drop = new ItemStack(item, dropCount, stack.getDamageValue());
						} else if (item == Items.WHEAT && stack.count > 5) {
							// Wheat is taken in multiples of three and dropped as hay blocks. For
							// example, 20 wheat gives dropCount = 9 and hayBlocks = 3, and 11 wheat is
							// kept.
							int dropCount = stack.count / 2 / 3 * 3;
							int hayBlocks = dropCount / 3;
							stack.count -= dropCount;
							drop = new ItemStack(Items.HAY_BLOCK, hayBlocks, 0);
						}

						// Slots whose count has reached zero are emptied even when no drop was
						// made.
						if (stack.count <= 0) {
							inventory.setItem(i, null);
						}
					}

					if (drop != null) {
						double dropY = this.mob.y - 0.3F + this.mob.getEyeHeight();
						ItemEntity itemEntity = new ItemEntity(this.mob.level, this.mob.x, dropY, this.mob.z, drop);
						float throwSpeed = 0.3F;
						float yaw = this.mob.yHeadRot;
						float pitch = this.mob.xRot;
						itemEntity.xd = -Mth.sin(yaw / 180.0F * (float) Math.PI) * Mth.cos(pitch / 180.0F * (float) Math.PI) * throwSpeed;
						itemEntity.zd = Mth.cos(yaw / 180.0F * (float) Math.PI) * Mth.cos(pitch / 180.0F * (float) Math.PI) * throwSpeed;
						itemEntity.yd = -Mth.sin(pitch / 180.0F * (float) Math.PI) * throwSpeed + 0.1F;
						itemEntity.setDefaultPickUpDelay();
						this.mob.level.addFreshEntity(itemEntity);
						// Returning ends the scan, so each trigger produces at most one drop.
						return;
					}
				}

			}
		}
	}
}
