/*
 * Makes a tame animal target the entity its owner last hurt. start saves the owner's last-hurt
 * timestamp, so each hit triggers the goal once. canUse also requires canReachTarget and the
 * animal's wantsToAttack.
 */
package unnamed;

public class OwnerHurtByTargetGoal extends TargetGoal {
	TamableAnimal tameAnimal;
	LivingEntity ownerLastHurt;
	private int lastTimestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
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
				ownerLastHurt = owner.getLastHurtMob();
				return owner.getLastHurtMobTimestamp() != lastTimestamp && canReachTarget(ownerLastHurt, false) && tameAnimal.wantsToAttack(ownerLastHurt, owner);
			}
		}
	}

	@Override
	public void start() {
		mob.setTarget(ownerLastHurt);
		LivingEntity owner = tameAnimal.getOwner();

		if (owner != null) {
			lastTimestamp = owner.getLastHurtMobTimestamp();
		}

		super.start();
	}
}
