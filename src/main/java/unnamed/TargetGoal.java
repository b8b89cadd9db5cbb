/*
 * Base for goals that give a mob an attack target. Subclasses pick a candidate in canUse and call
 * super.start() after setting it, which clears the sight and reach counters. canContinueToUse
 * keeps the target while it lives, is not on the mob's team, is inside follow range, has been seen
 * recently enough and is not an invulnerable player. canReachTarget and the static
 * isSuitableTarget hold the shared eligibility rules, and path checks are cached across calls.
 */
package unnamed;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected boolean checkSight;
	private boolean checkReachability;
	// 0 = not yet checked, 1 = reachable, 2 = unreachable
	private int reachableFlag;
	private int reachCooldown;
	/**
	 * Counts consecutive calls without line of sight. It resets whenever the target is seen.
	 */
	private int unseenTicks;
	protected LivingEntity target;
	protected int maxUnseenTicks = 60;

	public TargetGoal(Mob mob, boolean checkSight) {
		this(mob, checkSight, false);
	}

	public TargetGoal(Mob mob, boolean checkSight, boolean checkReachability) {
		this.mob = mob;
		this.checkSight = checkSight;
		this.checkReachability = checkReachability;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity candidate = mob.getTarget();

		if (candidate == null) {
			// Falls back to the goal's own target when the mob currently has none.
			candidate = target;
		}

		if (candidate == null) {
			return false;
		} else if (!candidate.isAlive()) {
			return false;
		} else {
			Team mobTeam = mob.getTeam();
			Team targetTeam = candidate.getTeam();

			if (mobTeam != null && targetTeam == mobTeam) {
				return false;
			} else {
				double followRange = getFollowDistance();
				if (mob.distanceToSqr(candidate) > (followRange * followRange)) {
					return false;
				} else {
					if (checkSight) {
						if (mob.getSensing().hasLineOfSight(candidate)) {
							unseenTicks = 0;
						} else if (++unseenTicks > maxUnseenTicks) {
							return false;
						}
					}

					if (candidate instanceof Player && ((Player) candidate).abilities.invulnerable) {
						return false;
					} else {
						// The candidate is set again on each call, so the fallback target becomes
						// the mob's target too.
						mob.setTarget(candidate);
						return true;
					}
				}
			}
		}
	}

	protected double getFollowDistance() {
		AttributeInstance attribute = mob.getAttribute(Attributes.FOLLOW_RANGE);
		return attribute == null ? 16.0D : attribute.getValue();
	}

	@Override
	public void start() {
		reachableFlag = 0;
		reachCooldown = 0;
		unseenTicks = 0;
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		target = null;
	}

	public static boolean isSuitableTarget(Entity mob, LivingEntity target, boolean allowCreative, boolean checkSensing) {
		if (target == null) {
			return false;
		} else if (target == mob) {
			return false;
		} else if (!target.isAlive()) {
			return false;
		} else if (!mob.canAttackType(target.getClass())) {
			return false;
		} else {
			if (mob.isAlliedTo(target)) {
				return false;
			} else if (mob instanceof OwnableMob && ((OwnableMob) mob).getOwnerUUID() != null) {
				if (target instanceof OwnableMob && ((OwnableMob) mob).getOwnerUUID().equals(((OwnableMob) target).getOwnerUUID())) {
					return false;
				} else if (target == ((OwnableMob) mob).getOwnerEntity()) {
					return false;
				}
			} else if (target instanceof Player && !allowCreative && ((Player) target).abilities.invulnerable) {
				return false;
			}

			if (checkSensing && !mob.getSensing().hasLineOfSight(target)) {
				return false;
			}

			return true;
		}
	}

	protected boolean canReachTarget(LivingEntity target, boolean allowCreative) {
		if (!isSuitableTarget(mob, target, allowCreative, checkSight)) {
			return false;
		} else if (!mob.isWithinRestriction(new BlockPos(target))) {
			return false;
		} else {
			if (checkReachability) {
				// reachCooldown counts down once per call. At zero the cached result is dropped
				// and the path is built again.
				if (--reachCooldown <= 0) {
					reachableFlag = 0;
				}

				if (reachableFlag == 0) {
					reachableFlag = this.hasClearPath(target) ? 1 : 2;
				}

				if (reachableFlag == 2) {
					return false;
				}
			}

			return true;
		}
	}

	private boolean hasClearPath(LivingEntity target) {
		// Schedules the next path check 10 to 14 calls later.
		reachCooldown = 10 + mob.getRandom().nextInt(5);
		Path path = mob.getNavigation().createPath(target);
		if (path == null) {
			return false;
		} else {
			Node endNode = path.getEndNode();

			if (endNode == null) {
				return false;
			} else {
				// The path must end within 1.5 blocks of the target horizontally
				int dx = endNode.x - Mth.floor(target.x);
				int dz = endNode.z - Mth.floor(target.z);
				// Block offsets of (1, 1) give 2 and pass. An offset of (2, 0) gives 4 and fails.
				return (dx * dx + dz * dz) <= 2.25D;
			}
		}
	}
}
