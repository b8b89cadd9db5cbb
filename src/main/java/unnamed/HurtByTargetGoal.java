/*
 * Targets the mob that last hurt this mob. If alertOthers is set, it also gives that attacker as a
 * target to nearby mobs of the same class that have none.
 */
package unnamed;

import java.util.List;

public class HurtByTargetGoal extends TargetGoal {
	private final boolean alertOthers;
	private int lastHurtByTimestamp;
	private final Class[] excludedTypes;

	public HurtByTargetGoal(Mob mob, boolean alertOthers, Class... excludedTypes) {
		super(mob, true);
		this.alertOthers = alertOthers;
		this.excludedTypes = excludedTypes;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		// The timestamp saved in start makes each hurt event trigger the goal at most once.
		return mob.getLastHurtByMobTimestamp() != lastHurtByTimestamp && canReachTarget(mob.getLastHurtByMob(), false);
	}

	@Override
	public void start() {
		mob.setTarget(mob.getLastHurtByMob());
		target = mob.getTarget();
		lastHurtByTimestamp = mob.getLastHurtByMobTimestamp();
		// Allows 300 unseen calls instead of the default of 60 in TargetGoal.
		maxUnseenTicks = 300;

		if (alertOthers) {
			double range = getFollowDistance();
			// The box is the mob's one-block cell inflated by follow range horizontally and by 10
			// blocks vertically.
			List<Mob> list = mob.level.getEntitiesOfClass(mob.getClass(), new AABB(mob.x, mob.y, mob.z, mob.x + 1D, mob.y + 1D, mob.z + 1D).inflate(range, 10D, range));

			for (Mob other : list) {
				if (mob != other &&
						other.getTarget() == null &&
						!other.isAlliedTo(mob.getLastHurtByMob())) {

					boolean excluded = false;

					for (var type : excludedTypes) {
						// Exclusion needs an exact class match, so subclasses of a listed type are
						// still alerted.
						if (other.getClass() == type) {
							excluded = true;
							break;
						}
					}

					if (!excluded) {
						alertOther(other, mob.getLastHurtByMob());
					}
				}
			}
		}

		super.start();
	}

	protected void alertOther(Mob other, LivingEntity target) {
		other.setTarget(target);
	}
}
