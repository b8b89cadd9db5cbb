/*
 * Tests the goals that search for the nearest target: of a type, while untamed, for an entity
 * that is not a Mob, and among players.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.Worlds.*;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

class SearchGoalTest {
	/**
	 * JUnit builds a new instance for each test method, so each test starts from an empty level
	 * that holds only the turret.
	 */
	private final Level level = new Level();
	/**
	 * The turret is a plain Entity, not a Mob, on the origin cell. The AttackableTargetGoal and
	 * NearestPlayerTargetGoal tests search from it, and the warning test expects it to log
	 * nothing.
	 */
	private final Entity turret = put(level, new Entity(), 0.5D, 0.5D);

	@Test
	void nearestAttackableTargetsNearestOfSeveral() {
		Zombie zombie = put(level, new Zombie(), 0.5D, 0.5D);
		// The first villager added is 6 blocks away along x. The second, 4 blocks away along z, is
		// nearer, so the pick must not follow the order of adding.
		put(level, new Villager(), 6.5D, 0.5D);
		Villager near = put(level, new Villager(), 0.5D, -3.5D);
		// The fourth and fifth arguments switch on the sight and reachability checks, as the
		// TargetGoalTest helper names them. Both villagers stand in open ground, so both pass.
		var goal = new NearestAttackableTargetGoal<>(zombie, Villager.class, 0, true, true, null);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(near, zombie.getTarget());
	}

	@Test
	void matchingMobHeadHalvesRangeAtWhichPlayerIsNoticed() {
		Zombie zombie = put(level, new Zombie(), 0.5D, 0.5D);
		Player player = put(level, new Player(), 10.5D, 0.5D);
		var goal = new NearestAttackableTargetGoal<>(zombie, Player.class, 0, false, false, null);
		// The player stands 10 blocks away and only the head item changes between checks. Data 0,
		// or another item with data 2, leaves the player noticed, while the skull with data 2
		// hides it at this distance.
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.SKULL, 1, 0));
		assertTrue(goal.canUse());
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.SKULL, 1, 2));
		assertFalse(goal.canUse());
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.WHEAT, 1, 2));
		assertTrue(goal.canUse());
	}

	@Test
	void nonStandingSearchesOnlyWhileUntamed() {
		TamableAnimal wolf = put(level, new TamableAnimal(), 0.5D, 0.5D);
		put(level, new Villager(), 4.5D, 0.5D);
		// Whether this goal fires varies from call to call, so fires retries canUse up to 5000
		// times instead of trusting one call.
		var goal = new NonStandingTargetGoal<>(wolf, Villager.class, true, null);
		assertTrue(fires(goal));
		// Setting an owner's UUID makes the wolf tamed. The owner stands far off, and the goal
		// must then fail on every one of the retries.
		wolf.ownerUUID = put(level, new Player(), 9.5D, 9.5D).getUUID();
		assertFalse(fires(goal));
	}

	@Test
	void attackableTargetsNearestVisibleUntilStopped() {
		put(level, new Villager(), 6.5D, 0.5D);
		Villager near = put(level, new Villager(), 3.5D, 0.5D);
		var goal = new AttackableTargetGoal(turret, Villager.class);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(near, turret.getTarget());
		// The goal keeps running right after start, and stop must clear the target that start set.
		assertTrue(goal.canContinueToUse());
		goal.stop();
		assertNull(turret.getTarget());
	}

	@Test
	void nearestPlayerTargetsNearestPlayer() {
		put(level, new Player(), 9.5D, 0.5D);
		// At 5 blocks along z this player is nearer than the one 9 blocks along x.
		Player near = put(level, new Player(), 0.5D, 5.5D);
		var goal = new NearestPlayerTargetGoal(turret);
		assertTrue(goal.canUse());
		goal.start();
		assertSame(near, turret.getTarget());
		assertTrue(goal.canContinueToUse());
	}

	@Test
	void crouchingShrinksRangeToEightTenths() {
		// Both stand 14 blocks from the turret. The test expects that distance inside the normal
		// range but outside it once crouching scales the range, so changing either range factor
		// can move this boundary.
		Player player = put(level, new Player(), 14.5D, 0.5D);
		Villager villager = put(level, new Villager(), 0.5D, 14.5D);
		assertTrue(new NearestPlayerTargetGoal(turret).canUse());
		assertTrue(new AttackableTargetGoal(turret, Villager.class).canUse());
		player.crouching = villager.crouching = true;
		assertFalse(new NearestPlayerTargetGoal(turret).canUse());
		assertFalse(new AttackableTargetGoal(turret, Villager.class).canUse());
	}

	@Test
	void invisibleIsSkippedOrScaledByArmourCover() {
		// Even at only 3 blocks, an invisible villager must not be picked.
		put(level, new Villager(), 3.5D, 0.5D).invisible = true;
		assertFalse(new AttackableTargetGoal(turret, Villager.class).canUse());
		Player player = put(level, new Player(), 10.5D, 0.5D);
		player.invisible = true;
		assertFalse(new NearestPlayerTargetGoal(turret).canUse());
		// Filling all four armour slots with any item lets the invisible player at 10 blocks be
		// noticed again.
		for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
			player.setItemSlot(slot, new ItemStack(new Item(), 1, 0));
		}
		assertTrue(new NearestPlayerTargetGoal(turret).canUse());
	}

	@Test
	void aggressiveEnderManEndsTheGoal() {
		EnderMan enderMan = put(level, new EnderMan(), 3.5D, 0.5D);
		// The target is set directly, without start, so canContinueToUse is judged against an
		// existing target.
		turret.setTarget(enderMan);
		var attackable = new AttackableTargetGoal(turret, EnderMan.class);
		var nearestPlayer = new NearestPlayerTargetGoal(turret);
		assertTrue(attackable.canContinueToUse() && nearestPlayer.canContinueToUse());
		// Only the stare state changes here, so the aggressive state alone must end both goals.
		enderMan.stareState = EnderMan.StareState.AGGRESSIVE;
		assertFalse(attackable.canContinueToUse());
		assertFalse(nearestPlayer.canContinueToUse());
	}

	@Test
	void warnsWhenGivenAMob() {
		List<String> warnings = new ArrayList<>();
		// Collects the formatted text of each log event, so the warnings can be compared after the
		// constructors run.
		var appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
			public void append(LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		// An appender must be started before log4j passes it events, so this comes before
		// attaching it.
		appender.start();
		((Logger) LogManager.getLogger(AttackableTargetGoal.class)).addAppender(appender);
		((Logger) LogManager.getLogger(NearestPlayerTargetGoal.class)).addAppender(appender);
		// A non-Mob owner must add nothing to the list.
		new AttackableTargetGoal(turret, Villager.class);
		new NearestPlayerTargetGoal(turret);
		assertTrue(warnings.isEmpty());
		// Each Zombie passed in should log one warning, and the expected strings must match the
		// logged text character for character.
		new AttackableTargetGoal(new Zombie(), Villager.class);
		new NearestPlayerTargetGoal(new Zombie());
		assertEquals(List.of("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!", "Use NearestAttackableTargetGoal.class for PathfinerMob mobs!"), warnings);
	}
}
