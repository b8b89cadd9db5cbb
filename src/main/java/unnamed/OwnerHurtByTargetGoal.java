/*
 * Makes a tame animal target the entity its owner last hurt. start saves the owner's last-hurt
 * timestamp, so each hit triggers the goal once. canUse also requires canReachTarget and the
 * animal's wantsToAttack.
 */
package unnamed;

public class OwnerHurtByTargetGoal extends TargetGoal {
	TamableAnimal mob5;
	LivingEntity target5;
	private int lastTimestamp;

	public OwnerHurtByTargetGoal(TamableAnimal mob5) {
		super(mob5, false);
		this.mob5 = mob5;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		if (!mob5.isTame()) {
			return false;
		} else {
			LivingEntity owner = mob5.getOwner();

			if (owner == null) {
				return false;
			} else {
				target5 = owner.getLastHurtMob();
				var timestamp = owner.getLastHurtMobTimestamp();
				return timestamp != lastTimestamp && canReachTarget(target5, false) && mob5.wantsToAttack(target5, owner);
			}
		}
	}

	@Override
	public void start() {
		mob.setTarget(target5);
		LivingEntity owner = mob5.getOwner();

		if (owner != null) {
			lastTimestamp = owner.getLastHurtMobTimestamp();
		}

		super.start();
	}
}
