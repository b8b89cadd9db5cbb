/*
 * Targets the village intruder nearest this villager, but gives up if that one is a creeper. If it
 * cannot be reached, a 1 in 20 roll tries a random intruder instead. start passes the choice to
 * the villager before TargetGoal resets its counters.
 */
package unnamed;

public class FindTargetGoal extends TargetGoal {
	Villager mob2;
	LivingEntity target2;

	public FindTargetGoal(Villager mob2) {
		super(mob2, false, true);
		this.mob2 = mob2;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		Village village = mob2.getVillage();

		if (village == null) {
			return false;
		} else {
			target2 = village.findNearestIntruder(mob2);

			if (target2 instanceof Creeper) {
				return false;
			} else if (!canReachTarget(target2, false)) {
				if (mob.getRandom().nextInt(20) == 0) {
					target2 = village.findRandomIntruder(mob2);
					return canReachTarget(target2, false);
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
	}

	@Override
	public void start() {
		mob2.setTarget(target2);
		super.start();
	}
}
