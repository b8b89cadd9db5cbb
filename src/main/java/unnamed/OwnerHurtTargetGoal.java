/*
 * Makes a tame animal target whatever last hurt its owner. start saves the owner's hurt timestamp.
 * canUse fires only when that timestamp changes, the target is reachable and wantsToAttack agrees,
 * so each hurt event triggers the goal once.
 */
package unnamed;

public class OwnerHurtTargetGoal extends TargetGoal {
	TamableAnimal mob4;
	LivingEntity target4;
	private int lastTimestamp;

	public OwnerHurtTargetGoal(TamableAnimal mob4) {
		super(mob4, false);
		this.mob4 = mob4;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		if (!mob4.isTame()) {
			return false;
		} else {
			LivingEntity owner = mob4.getOwner();

			if (owner == null) {
				return false;
			} else {
				target4 = owner.getLastHurtByMob();
				var timestamp = owner.getLastHurtByMobTimestamp();
				return timestamp != lastTimestamp && canReachTarget(target4, false) && mob4.wantsToAttack(target4, owner);
			}
		}
	}

	@Override
	public void start() {
		mob.setTarget(target4);
		LivingEntity owner = mob4.getOwner();

		if (owner != null) {
			lastTimestamp = owner.getLastHurtByMobTimestamp();
		}

		super.start();
	}
}
