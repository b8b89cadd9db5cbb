/*
 * Targets the village intruder nearest this villager, but gives up if that one is a creeper. If it
 * cannot be reached, a 1 in 20 roll tries a random intruder instead. start passes the choice to
 * the villager before TargetGoal resets its counters.
 */
package unnamed;

public class FindTargetGoal extends TargetGoal {
	Villager villager;
	LivingEntity intruder;

	public FindTargetGoal(Villager villager) {
		super(villager, false, true);
		this.villager = villager;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		Village village = villager.getVillage();

		if (village == null) {
			return false;
		} else {
			intruder = village.findNearestIntruder(villager);

			if (intruder instanceof Creeper) {
				return false;
			} else if (!canReachTarget(intruder, false)) {
				if (mob.getRandom().nextInt(20) == 0) {
					intruder = village.findRandomIntruder(villager);
					return canReachTarget(intruder, false);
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
		villager.setTarget(intruder);
		super.start();
	}
}
