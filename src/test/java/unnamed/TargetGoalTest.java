/*
 * Tests the rules that every target goal rests on: when a target is kept, which targets are
 * suitable, and when one counts as reachable.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.Worlds.*;

import org.junit.jupiter.api.Test;

class TargetGoalTest {
	private final Level level = new Level();
	/**
	 * The zombie stands on the origin cell and the villager 6 blocks east on the same row, so a
	 * wall at x 3 lies between them.
	 */
	private final Zombie zombie = put(level, new Zombie(), 0.5D, 0.5D);
	private final Villager villager = put(level, new Villager(), 6.5D, 0.5D);

	/**
	 * Builds a goal with the given sight and reachability checks and asserts it can start and keep
	 * running, so each caller begins with the villager as target.
	 */
	private NearestAttackableTargetGoal<Villager> startedGoal(boolean checkSight, boolean checkReachability) {
		var goal = new NearestAttackableTargetGoal<>(zombie, Villager.class, 0, checkSight, checkReachability, null);
		assertTrue(goal.canUse());
		goal.start();
		assertTrue(goal.canContinueToUse());
		return goal;
	}

	@Test
	void keepsTargetOnlyWhileItLives() {
		var goal = startedGoal(true, true);
		assertSame(villager, zombie.getTarget());
		// 20 damage is expected to kill the villager, and a dead target must end the goal.
		villager.hurt(zombie, 20.0F);
		assertFalse(goal.canContinueToUse());
	}

	@Test
	void dropsTargetOnTeamOrBeyondFollowRange() {
		var goal = startedGoal(false, false);
		// Putting both in one Team makes the villager an ally, which ends the goal.
		zombie.team = villager.team = new Team();
		assertFalse(goal.canContinueToUse());
		villager.team = null;
		// With the team cleared, the goal can only end here because the follow range of 5 is
		// shorter than the 6 blocks to the villager.
		zombie.attributes.put(Attributes.FOLLOW_RANGE, new AttributeInstance(5.0D));
		assertFalse(goal.canContinueToUse());
	}

	@Test
	void dropsTargetUnseenForMoreThanMaxUnseenTicks() {
		var goal = startedGoal(true, false);
		// Blocks at x 3, z -1 to 1, three high, cut the line of sight between zombie and villager.
		wall(level, 3, -1, 1);
		// The goal must survive 60 unseen calls and refuse on the 61st, which pins the limit
		// exactly.
		for (int i = 0; i < 60; ++i) {
			assertTrue(goal.canContinueToUse());
		}
		assertFalse(goal.canContinueToUse());
	}

	@Test
	void dropsInvulnerablePlayerAndSetsOwnTargetOnMob() {
		Player player = put(level, new Player(), 3.5D, 0.5D);
		var goal = new HurtByTargetGoal(zombie, false);
		// Being hurt by the player gives HurtByTargetGoal its target.
		zombie.hurt(player, 1.0F);
		assertTrue(goal.canUse());
		goal.start();
		// canContinueToUse is expected to undo this by setting the player back as the mob's
		// target.
		zombie.setTarget(null);
		assertTrue(goal.canContinueToUse());
		assertSame(player, zombie.getTarget());
		player.abilities.invulnerable = true;
		assertFalse(goal.canContinueToUse());
	}

	@Test
	void isSuitableTargetRejections() {
		// The checks below show that the third argument decides whether an invulnerable player is
		// allowed, and the fourth whether sight is required.
		assertTrue(TargetGoal.isSuitableTarget(zombie, villager, false, true));
		assertFalse(TargetGoal.isSuitableTarget(zombie, zombie, false, false));
		zombie.team = villager.team = new Team();
		assertFalse(TargetGoal.isSuitableTarget(zombie, villager, false, false));
		villager.team = null;
		Player player = put(level, new Player(), 3.5D, 0.5D);
		player.abilities.invulnerable = true;
		assertFalse(TargetGoal.isSuitableTarget(zombie, player, false, false));
		assertTrue(TargetGoal.isSuitableTarget(zombie, player, true, false));
		villager.hurt(zombie, 20.0F);
		assertFalse(TargetGoal.isSuitableTarget(zombie, villager, false, false));
	}

	@Test
	void isSuitableTargetRejectsOwnerAndOwnersPets() {
		Player owner = put(level, new Player(), 3.5D, 0.5D);
		TamableAnimal wolf = put(level, new TamableAnimal(), 1.5D, 0.5D);
		TamableAnimal cat = put(level, new TamableAnimal(), 2.5D, 0.5D);
		wolf.ownerUUID = cat.ownerUUID = owner.getUUID();
		// The owner and any pet with the same owner UUID are refused, while an unrelated villager
		// is allowed.
		assertFalse(TargetGoal.isSuitableTarget(wolf, owner, false, false));
		assertFalse(TargetGoal.isSuitableTarget(wolf, cat, false, false));
		assertTrue(TargetGoal.isSuitableTarget(wolf, villager, false, false));
	}

	@Test
	void isSuitableTargetRejectsTargetBehindWallWhenSensing() {
		wall(level, 3, -1, 1);
		assertFalse(TargetGoal.isSuitableTarget(zombie, villager, false, true));
		assertTrue(TargetGoal.isSuitableTarget(zombie, villager, false, false));
	}

	@Test
	void canReachTargetRefusesOutsideRestrictionAndShortPaths() {
		var goal = new NearestAttackableTargetGoal<>(zombie, Villager.class, 0, false, true, null);
		// A radius of 4 around the zombie's own cell leaves the villager, 6 blocks away, outside.
		// Radius 8 takes it in.
		zombie.restrictCenter = new BlockPos(zombie);
		zombie.restrictRadius = 4.0F;
		assertFalse(goal.canUse());
		zombie.restrictRadius = 8.0F;
		assertTrue(goal.canUse());
		wall(level, 3, -1, 1);
		// A fresh goal is made here because the first one keeps its reachability answer for a
		// while, as the next test shows.
		var blocked = new NearestAttackableTargetGoal<>(zombie, Villager.class, 0, false, true, null);
		assertFalse(blocked.canUse());
	}

	@Test
	void canReachTargetKeepsCachedAnswerUntilCooldownRunsOut() {
		var goal = new NearestAttackableTargetGoal<>(zombie, Villager.class, 0, false, true, null);
		assertTrue(goal.canUse());
		wall(level, 3, -1, 1);
		// The answer cached by the first call must hold for the next 9 calls despite the wall.
		for (int i = 0; i < 9; ++i) {
			assertTrue(goal.canUse());
		}
		// The cooldown may run out on any of the next five calls, so the test only asks that one
		// of them refuses.
		boolean refused = false;
		for (int i = 0; i < 5; ++i) {
			refused |= !goal.canUse();
		}
		assertTrue(refused);
	}
}
