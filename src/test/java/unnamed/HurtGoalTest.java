/*
 * Tests the goals that answer a hit: the mob's own, its owner's, and intruders in a villager's
 * village.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.Worlds.*;

import org.junit.jupiter.api.Test;

class HurtGoalTest {
	private final Level level = new Level();
	/**
	 * The owner, the skeleton and the wolf stand within 4 blocks of each other at y = 0.
	 */
	private final Player owner = put(level, new Player(), 0.5D, 0.5D);
	private final Skeleton skeleton = put(level, new Skeleton(), 4.5D, 0.5D);
	private final TamableAnimal wolf = put(level, new TamableAnimal(), 0.5D, 2.5D);

	@Test
	void hurtByTargetsAttackerOncePerHurtEvent() {
		var goal = new HurtByTargetGoal(skeleton, false);
		assertFalse(goal.canUse());
		// Each hit raises level.time, so it carries a new timestamp.
		skeleton.hurt(owner, 1.0F);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(owner, skeleton.getTarget());
		// With no new hit since start, the same hit does not fire the goal again.
		assertFalse(goal.canUse());
		skeleton.hurt(owner, 1.0F);
		assertTrue(goal.canUse());
	}

	@Test
	void alertOthersSkipsAlliesAndExactExcludedClass() {
		Zombie zombie = put(level, new Zombie(), 2.5D, 0.5D);
		Zombie excluded = put(level, new Zombie(), 3.5D, 0.5D);
		// new Zombie() {} is an anonymous subclass, so it is not exactly Zombie.class; it is
		// alerted while the plain Zombie is excluded.
		Zombie subclass = put(level, new Zombie() {}, 4.5D, 2.5D);
		Zombie ally = put(level, new Zombie() {}, 4.5D, 3.5D);
		// The ally shares the owner's team, so isAlliedTo holds and it is not alerted.
		ally.team = owner.team = new Team();
		zombie.hurt(owner, 1.0F);
		var goal = new HurtByTargetGoal(zombie, true, Zombie.class);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(owner, subclass.getTarget());
		assertNull(excluded.getTarget());
		assertNull(ally.getTarget());
	}

	@Test
	void findTargetTakesNearestIntruderButGivesUpOnCreeperOrNoVillage() {
		Villager villager = put(level, new Villager(), 8.5D, 0.5D);
		var goal = new FindTargetGoal(villager);
		assertFalse(goal.canUse());
		villager.village = new Village();
		// This zombie is 2 blocks from the villager and the skeleton 4, so the zombie is the
		// nearest intruder.
		Zombie zombie = put(level, new Zombie(), 6.5D, 0.5D);
		villager.village.intruders.add(skeleton);
		villager.village.intruders.add(zombie);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(zombie, villager.getTarget());
		// A creeper among the intruders makes canUse fail.
		villager.village.intruders.add(put(level, new Creeper(), 8.5D, 1.5D));
		assertFalse(goal.canUse());
	}

	@Test
	void ownerHurtByTargetsWhatOwnerHitOncePerHit() {
		wolf.ownerUUID = owner.getUUID();
		var goal = new OwnerHurtByTargetGoal(wolf);
		// Here the owner hits the skeleton, so the owner's last hurt mob is the skeleton.
		skeleton.hurt(owner, 1.0F);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(skeleton, wolf.getTarget());
		assertFalse(goal.canUse());
	}

	@Test
	void ownerHurtTargetsWhatHitOwnerOncePerHit() {
		wolf.ownerUUID = owner.getUUID();
		var goal = new OwnerHurtTargetGoal(wolf);
		// Here the skeleton hits the owner, so the owner's last attacker is the skeleton.
		owner.hurt(skeleton, 1.0F);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(skeleton, wolf.getTarget());
		assertFalse(goal.canUse());
	}

	@Test
	void ownerGoalsNeverTargetTheOwner() {
		wolf.ownerUUID = owner.getUUID();
		// Hitting itself makes the owner both its own attacker and its own victim, and neither
		// goal accepts that.
		owner.hurt(owner, 1.0F);
		assertFalse(new OwnerHurtByTargetGoal(wolf).canUse());
		assertFalse(new OwnerHurtTargetGoal(wolf).canUse());
	}
}
