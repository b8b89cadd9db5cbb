/*
 * Runs the same nearest-target search on one call in 10, without the reachability check, and only
 * while the animal is untamed.
 */
package unnamed;

import com.google.common.base.Predicate;

public class NonStandingTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal {
	private TamableAnimal animal;

	public NonStandingTargetGoal(TamableAnimal mob, Class<T> targetType, boolean checkSight, Predicate<? super T> predicate) {
		super(mob, targetType, 10, checkSight, false, predicate);
		animal = mob;
	}

	@Override
	public boolean canUse() {
		return !animal.isTame() && super.canUse();
	}
}
