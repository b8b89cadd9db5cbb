/*
 * Lets an entity that is not a Mob choose the nearest valid LivingEntity of targetClass. canUse
 * filters candidates in a box of follow range by 4 blocks, sorts them by squared distance and
 * keeps the first. start sets that candidate on the entity. canContinueToUse drops the target once
 * it is dead, out of range or an EnderMan in an aggressive stare state.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AttackableTargetGoal extends Goal {
	private static final Logger LOGGER = LogManager.getLogger();
	private Entity mob;
	private final Predicate<LivingEntity> targetPredicate;
	private final NearestAttackableTargetGoal.TargetDistanceComparator targetSorter;
	private LivingEntity target;
	private Class<? extends LivingEntity> targetClass;

	public AttackableTargetGoal(Entity mob, Class<? extends LivingEntity> targetClass) {
		this.mob = mob;
		this.targetClass = targetClass;

		if (mob instanceof Mob) {
			LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
		}

		targetPredicate = new Predicate() {
			public boolean isValidTarget(LivingEntity candidate) {
				double followRange = getFollowDistance();

				if (candidate.isCrouching()) {
					// Crouching candidates must be within 80% of the range, so 16 blocks becomes
					// 12.8.
					followRange = followRange * 0.8D;
				}

				if (candidate.isInvisible()) {
					return false;
				} else if (candidate.distanceTo(AttackableTargetGoal.this.mob) > followRange) {
					return false;
				} else {
					// Line of sight is required. Because allowCreative is false, invulnerable
					// players are rejected unless the entity has an owner.
					return TargetGoal.isSuitableTarget(AttackableTargetGoal.this.mob, candidate, false, true);
				}
			}

			public boolean apply(Object o) {
				return isValidTarget((LivingEntity) o);
			}
		};
		targetSorter = new NearestAttackableTargetGoal.TargetDistanceComparator(mob);
	}

	@Override
	public boolean canUse() {
		double range = getFollowDistance();
		List<LivingEntity> list = mob.level.getEntitiesOfClass(targetClass, mob.getBoundingBox().inflate(range, 4.0D, range), targetPredicate);
		Collections.sort(list, targetSorter);

		if (list.isEmpty()) {
			return false;
		} else {
			target = list.get(0);
			return true;
		}
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity current = mob.getTarget();
		if (current == null) {
			return false;
		} else if (!current.isAlive()) {
			return false;
		} else {
			double range = getFollowDistance();
			// Both sides are compared squared, so no square root is needed.
			if (mob.distanceToSqr(current) > (range * range)) {
				return false;
			} else {
				if (current instanceof EnderMan) {
					if (((EnderMan) current).stareState.isAggressive()) {
						return false;
					}
				}
			}
		}

		return true;
	}

	@Override
	public void start() {
		mob.setTarget(target);
		super.start();
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		super.stop();
	}

	protected double getFollowDistance() {
		AttributeInstance attribute = this.mob.getAttribute(Attributes.FOLLOW_RANGE);
		// Entities without a follow-range attribute use 16 blocks.
		return attribute == null ? 16.0D : attribute.getValue();
	}
}
