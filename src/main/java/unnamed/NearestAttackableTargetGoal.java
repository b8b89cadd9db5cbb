/*
 * Targets the nearest living entity of targetType that passes an optional extra predicate and
 * canReachTarget. canUse searches only on a random one in randomInterval calls. For most types it
 * lists matches in a box of follow range by 4 blocks and sorts them nearest first. Player and
 * EnderMan types instead use the world's nearest-player search with a per-player range scale.
 * start sets the stored candidate as the mob's target.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	private final int randomInterval;
	protected final TargetDistanceComparator sorter;
	protected final Predicate<? super T> targetPredicate;
	protected T nearestTarget;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean checkSight) {
		this(mob, targetType, checkSight, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean checkSight, boolean checkReachability) {
		// By default the search runs on one call in 10 and uses no extra predicate.
		this(mob, targetType, 10, checkSight, checkReachability, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean checkSight, boolean checkReachability, final Predicate<? super T> predicate) {
		super(mob, checkSight, checkReachability);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		sorter = new TargetDistanceComparator(mob);
		setFlags(1);

		targetPredicate = new Predicate() {
			public boolean isValidCandidate(T candidate) {
				if (candidate == null) {
					return false;
				} else if (predicate != null && !predicate.apply(candidate)) {
					return false;
				} else if (!EntitySelector.ENTITY_STILL_ALIVE.apply(candidate)) {
					return false;
				}
				return NearestAttackableTargetGoal.this.canReachTarget(candidate, false);
			}

			public boolean apply(Object o) {
				return isValidCandidate((T) o);
			}
		};
	}

	@Override
	public boolean canUse() {
		// With randomInterval 10, about one call in ten searches. A value of 0 or less searches on
		// every call.
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
			return false;
		} else {
			if (targetType != Player.class && targetType != EnderMan.class) {
				List<T> list = mob.level.getEntitiesOfClass(targetType, getTargetSearchArea(getFollowDistance()), targetPredicate);
				if (list.isEmpty()) {
					return false;
				} else {
					Collections.sort(list, sorter);
					nearestTarget = list.get(0);
					return true;
				}
			} else {
				// Wearing the matching mob head halves the distance at which the player is noticed
				nearestTarget = (T) mob.level.getNearestPlayer(mob.x, mob.y + mob.getEyeHeight(), mob.z, getFollowDistance(), getFollowDistance(), new Function() {
					public Double getTargetScale(Player player) {
						ItemStack headItem = player.getItemBySlot(EquipmentSlot.HEAD);

						if (headItem != null && headItem.getItem() == Items.SKULL) {
							// Damage 0 pairs with a type-0 skeleton, 2 with a zombie and 4 with a
							// creeper. Every other case returns a scale of 1.0.
							var headDamage = headItem.getDamageValue();

							var skeletonHead = mob instanceof Skeleton && ((Skeleton) mob).getSkeletonType() == 0 && headDamage == 0;
							var zombieHead = mob instanceof Zombie && headDamage == 2;
							var creeperHead = mob instanceof Creeper && headDamage == 4;

							if (skeletonHead || zombieHead || creeperHead) {
								return 0.5;
							}
						}

						return 1.0;
					}

					public Object apply(Object o) {
						return getTargetScale((Player) o);
					}
				}, (Predicate) targetPredicate);
				// The search returns null when no player passes, and canUse then fails.
				return nearestTarget != null;
			}
		}
	}

	protected AABB getTargetSearchArea(double range) {
		return mob.getBoundingBox().inflate(range, 4.0D, range);
	}

	@Override
	public void start() {
		mob.setTarget(nearestTarget);
		super.start();
	}

	public static class TargetDistanceComparator implements Comparator {
		private final TargetableEntity origin;

		public TargetDistanceComparator(TargetableEntity origin) {
			this.origin = origin;
		}

		/**
		 * Orders by ascending squared distance from origin. Ties return 0, and since
		 * Collections.sort is stable, tied entities keep their listed order.
		 */
		public int compareDistance(TargetableEntity first, TargetableEntity second) {
			double distance1 = origin.distanceToSqr(first);
			double distance2 = origin.distanceToSqr(second);

			if (distance1 < distance2) {
				return -1;
			} else if (distance1 > distance2) {
				return 1;
			} else {
				return 0;
			}
		}

		public int compare(Object o, Object o1) {
			return this.compareDistance((TargetableEntity) o, (TargetableEntity) o1);
		}
	}
}
