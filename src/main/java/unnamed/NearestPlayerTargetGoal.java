/*
 * Lets an entity that is not a Mob target the nearest player it can notice. The predicate rejects
 * invulnerable players, shrinks the range for crouching and invisible ones, and applies
 * isSuitableTarget. canUse keeps the closest match and start sets it. canContinueToUse drops the
 * target when it is dead, invulnerable, on the entity's team, beyond follow range or an aggressive
 * EnderMan.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestPlayerTargetGoal extends Goal {
	private static final Logger LOGGER = LogManager.getLogger();
	private Entity mob;
	private final Predicate<TargetableEntity> targetPredicate;
	private final NearestAttackableTargetGoal.TargetDistanceComparator targetSorter;
	private LivingEntity target;

	public NearestPlayerTargetGoal(Entity mob) {
		this.mob = mob;

		if (mob instanceof Mob) {
			LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
		}

		targetPredicate = new Predicate() {
			public boolean isValidTarget(TargetableEntity candidate) {
				if (!(candidate instanceof Player)) {
					return false;
				} else if (((Player) candidate).abilities.invulnerable) {
					return false;
				} else {
					double followRange = getFollowDistance();

					if (candidate.isCrouching()) {
						followRange = followRange * 0.8D;
					}

					if (candidate.isInvisible()) {
						float coverage = ((Player) candidate).getArmorCoverPercentage();

						if (coverage < 0.1F) {
							// Coverage is clamped to at least 0.1, so even an invisible player
							// with no armour keeps a nonzero range.
							coverage = 0.1F;
						}

						// With a range of 16, a coverage of 1 gives 11.2 blocks and a bare player
						// gives 16 × 0.07 = 1.12. Crouching first lowers the bare case to 0.896.
						followRange = followRange * (0.7F * coverage);
					}

					if (candidate.distanceTo(NearestPlayerTargetGoal.this.mob) > followRange) {
						return false;
					} else {
						return TargetGoal.isSuitableTarget(NearestPlayerTargetGoal.this.mob, (LivingEntity) candidate, false, true);
					}
				}
			}

			public boolean apply(Object o) {
				return isValidTarget((TargetableEntity) o);
			}
		};
		targetSorter = new NearestAttackableTargetGoal.TargetDistanceComparator(mob);
	}

	@Override
	public boolean canUse() {
		double range = getFollowDistance();
		// Vertical reach stays fixed at 4 blocks whatever the follow range is.
		List<Player> list = this.mob.level.getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(range, 4.0D, range), targetPredicate);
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
		} else if (current instanceof Player && ((Player) current).abilities.invulnerable) {
			return false;
		} else {
			Team mobTeam = mob.getTeam();
			Team targetTeam = current.getTeam();
			// An entity with a null team never matches, so teamless entities skip this check.
			if (mobTeam != null && targetTeam == mobTeam) {
				return false;
			} else {
				double range = getFollowDistance();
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
		AttributeInstance attribute = mob.getAttribute(Attributes.FOLLOW_RANGE);
		// Entities without a follow-range attribute use 16 blocks.
		return attribute == null ? 16.0D : attribute.getValue();
	}
}
