/*
 * Makes a mob watch the nearest other living entity of a class within lookDistance. canUse passes
 * on a random roll under probability, start sets a look time of 40 to 79 ticks, and tick turns the
 * mob's head toward the target until the look time runs out or the target leaves.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class NearestEntityGoal extends Goal {
	protected final Mob mob;
	protected LivingEntity target;
	private final Class<? extends LivingEntity> targetClass;
	private final float lookDistance;
	private final float probability;
	private int lookTime;

	public NearestEntityGoal(Mob mob, Class<? extends LivingEntity> targetClass, float lookDistance, float probability) {
		this.mob = mob;
		this.targetClass = targetClass;
		this.lookDistance = lookDistance;
		this.probability = probability;
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= probability) {
			return false;
		}
		List<LivingEntity> list = mob.level.getEntitiesOfClass(targetClass, mob.getBoundingBox().inflate(lookDistance, 3.0D, lookDistance),
				candidate -> candidate != mob && candidate.isAlive() && mob.distanceTo(candidate) <= lookDistance);
		if (list.isEmpty()) {
			return false;
		}
		Collections.sort(list, new NearestAttackableTargetGoal.TargetDistanceComparator(mob));
		target = list.get(0);
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return target.isAlive() && mob.distanceTo(target) <= lookDistance && lookTime > 0;
	}

	@Override
	public void start() {
		lookTime = 40 + mob.getRandom().nextInt(40);
	}

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(target, mob.getHeadRotSpeed(), mob.getMaxHeadXRot());
		--lookTime;
	}
}
