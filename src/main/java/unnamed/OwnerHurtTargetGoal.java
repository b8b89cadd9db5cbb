/*
 * Makes a tame animal target whatever last hurt its owner. start saves the owner's hurt timestamp.
 * canUse fires only when that timestamp changes, the target is reachable and wantsToAttack agrees,
 * so each hurt event triggers the goal once.
 */
package unnamed;

public class OwnerHurtTargetGoal extends TargetGoal {
	TamableAnimal tameAnimal;
	LivingEntity ownerLastHurtBy;
	private int lastTimestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		if (!tameAnimal.isTame()) {
			return false;
		} else {
			LivingEntity owner = tameAnimal.getOwner();

			if (owner == null) {
				return false;
			} else {
				ownerLastHurtBy = owner.getLastHurtByMob();
				return owner.getLastHurtByMobTimestamp() != lastTimestamp && canReachTarget(ownerLastHurtBy, false) && tameAnimal.wantsToAttack(ownerLastHurtBy, owner);
			}
		}
	}

	@Override
	public void start() {
		mob.setTarget(ownerLastHurtBy);
		LivingEntity owner = tameAnimal.getOwner();

		if (owner != null) {
			lastTimestamp = owner.getLastHurtByMobTimestamp();
		}

		super.start();
	}
}
