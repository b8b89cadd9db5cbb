/*
 * Halts a living, adult, grounded animal that is out of water when its love-cause player is within
 * 4 blocks (16 squared) and has a merchant menu open. stop clears the love cause, so the goal
 * cannot fire again until a new one is set.
 */
package unnamed;

public class IdleAttackStopGoal extends Goal {
	private Animal mob;

	public IdleAttackStopGoal(Animal mob) {
		this.mob = mob;
		setFlags(5);
	}

	@Override
	public boolean canUse() {
		if (!mob.isAlive()) {
			return false;
		} else if (mob.isBaby()) {
			return false;
		} else if (!mob.onGround) {
			return false;
		} else if (mob.inWater) {
			return false;
		} else {
			Player player = mob.getLoveCause();
			if (player == null) {
				return false;
			} else if (mob.distanceToSqr(player) > 16D) {
				return false;
			} else {
				if (player.containerMenu instanceof MerchantMenu) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	@Override
	public void start() {
		mob.getNavigation().stop();
	}

	@Override
	public void stop() {
		mob.setLoveCause(null);
	}
}
