/*
 * Makes the mob walk after the nearest player within 10 blocks who holds a tempting item in either
 * hand. canUse finds and stores that player, start records the player's position, canContinueToUse
 * can end the goal when a nearby player moves or turns, and stop clears the player and sets a
 * 100-call cooldown that canUse counts down before it searches again.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class TemptGoal extends Goal {
	private Mob mob;
	private double speedModifier;
	private double targetX;
	private double targetY;
	private double targetZ;
	/**
	 * Last recorded player yRot, which canContinueToUse compares with the current value.
	 */
	private double lastPlayerYaw;
	private double lastPlayerPitch;
	private Player player;
	private int cooldown;
	private boolean isActive;
	private Set<Item> temptItems;
	private boolean followsPlayerMovement;

	public TemptGoal(Mob mob, double speedModifier, Item temptItem, boolean followsPlayerMovement) {
		this(mob, speedModifier, followsPlayerMovement, Sets.newHashSet(temptItem));
	}

	public TemptGoal(Mob mob, double speedModifier, boolean followsPlayerMovement, Set<Item> temptItems) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.temptItems = temptItems;
		this.followsPlayerMovement = followsPlayerMovement;
		this.setFlags(3);
		// Any navigation other than GroundPathNavigation fails construction with
		// IllegalArgumentException.
		if (!(mob.getNavigation() instanceof GroundPathNavigation)) {
			throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
		}
	}

	@Override
	public boolean canUse() {
		if (cooldown > 0) {
			// Each call during the cooldown uses up one step, so stop's 100 blocks searching for
			// 100 calls.
			--cooldown;
			return false;
		} else {
			player = this.mob.level.getNearestPlayer(this.mob, 10D);
			if (player == null) {
				return false;
			} else {
				return isTemptingItem(player.getMainHandItem()) || isTemptingItem(player.getOffhandItem());
			}
		}
	}

	protected boolean isTemptingItem(ItemStack itemStack) {
		if (itemStack == null) {
			return false;
		} else {
			return temptItems.contains(itemStack.getItem());
		}
	}

	@Override
	public boolean canContinueToUse() {
		if (followsPlayerMovement) {
			// 36 is 6 squared. Within 6 blocks, the goal ends if the player moves more than 0.1
			// block or turns more than 5 degrees. Farther away, the stored position just follows
			// the player.
			if (mob.distanceToSqr(player) < 36D) {
				if (player.distanceToSqr(targetX, targetY, targetZ) > 0.1D * 0.1D) {
					return false;
				}

				if (Math.abs(player.yRot - lastPlayerYaw) > 5D ||
						Math.abs(player.xRot - lastPlayerPitch) > 5D) {
					return false;
				}
			} else {
				targetX = player.x;
				targetY = player.y;
				targetZ = player.z;
			}

			lastPlayerYaw = player.yRot;
			lastPlayerPitch = player.xRot;
		}

		// Re-running canUse refreshes the player and checks the held item again on each call.
		return canUse();
	}

	@Override
	public void start() {
		targetX = player.x;
		targetY = player.y;
		targetZ = player.z;
		isActive = true;
	}

	@Override
	public void stop() {
		player = null;
		mob.getNavigation().stop();
		cooldown = 100;
		isActive = false;
	}

	@Override
	public void tick() {
		this.mob.getLookControl().setLookAt(player, this.mob.getHeadRotSpeed() + 20, this.mob.getMaxHeadXRot());

		// 6.25 is 2.5 squared, so the mob halts within 2.5 blocks but keeps looking at the player.
		if (this.mob.distanceToSqr(player) < 6.25D) {
			this.mob.getNavigation().stop();
		} else {
			this.mob.getNavigation().moveTo(player, speedModifier);
		}
	}

	public boolean isActive() {
		return isActive;
	}
}
