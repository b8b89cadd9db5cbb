/*
 * Tests the animal goals: following a tempting player, halting for a trading love-cause player,
 * and throwing crops to a mate.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.Worlds.*;

import org.junit.jupiter.api.Test;

class AnimalGoalTest {
	private final Level level = new Level();
	/**
	 * The cow and the player are 8 blocks apart along x, with z equal.
	 */
	private final Animal cow = put(level, new Animal(), 0.5D, 0.5D);
	private final Player player = put(level, new Player(), 8.5D, 0.5D);

	@Test
	void temptedMobWalksAfterPlayerLooksAtHimAndHalts() {
		player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WHEAT, 1, 0));
		var goal = new TemptGoal(cow, 0.5D, Items.WHEAT, false);
		assertTrue(goal.canUse());
		goal.start();
		for (int i = 0; i < 40; ++i) {
			assertTrue(goal.canContinueToUse());
			goal.tick();
			cow.getNavigation().tick();
		}
		// The player lies straight along +x, and LookControl's atan2(-dx, dz) with dx = 8 and dz =
		// 0 gives a yaw of -90.
		assertEquals(-90.0F, cow.yHeadRot);
		// The cow halts at least 2 blocks from the player and less than 2.5 blocks away.
		assertTrue(cow.distanceTo(player) >= 2.0D && cow.distanceTo(player) < 2.5D);
	}

	@Test
	void temptRefusesPlainNavigation() {
		// Plain PathNavigation instead of the default GroundPathNavigation makes the constructor
		// throw.
		cow.navigation = new PathNavigation(cow);
		assertThrows(IllegalArgumentException.class, () -> new TemptGoal(cow, 0.5D, Items.WHEAT, false));
	}

	@Test
	void offHandTemptsAndGoalWaits100CallsAfterStop() {
		player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.WHEAT, 1, 0));
		var goal = new TemptGoal(cow, 0.5D, Items.WHEAT, false);
		assertTrue(goal.canUse());
		goal.start();
		goal.stop();
		// After stop, canUse is refused on exactly 100 calls and passes on the 101st.
		for (int i = 0; i < 100; ++i) {
			assertFalse(goal.canUse());
		}
		assertTrue(goal.canUse());
	}

	@Test
	void nearPlayerWhoMovesEndsGoalThatFollowsPlayerMovement() {
		player.setPos(4.5D, 0.0D, 0.5D);
		player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WHEAT, 1, 0));
		var goal = new TemptGoal(cow, 0.5D, Items.WHEAT, true);
		assertTrue(goal.canUse());
		goal.start();
		assertTrue(goal.canContinueToUse());
		// With the flag true, a half-block move by the nearby player ends the goal.
		player.x += 0.5D;
		assertFalse(goal.canContinueToUse());
	}

	@Test
	void idleAttackStopHaltsForTradingLoveCauseAndStopClearsIt() {
		player.setPos(3.5D, 0.0D, 0.5D);
		player.containerMenu = new MerchantMenu();
		cow.setLoveCause(player);
		cow.getNavigation().moveTo(player, 0.5D);
		var goal = new IdleAttackStopGoal(cow);
		assertTrue(goal.canUse());
		goal.start();
		cow.getNavigation().tick();
		// Without the goal, moveTo would have moved the cow half a block toward the player; x
		// staying at 0.5 shows it halted.
		assertEquals(0.5D, cow.x);
		goal.stop();
		// The test name has stop clear the love cause, and canUse then fails.
		assertFalse(goal.canUse());
	}

	@Test
	void idleAttackStopSkipsBabyWetFarAndNotTrading() {
		player.setPos(3.5D, 0.0D, 0.5D);
		cow.setLoveCause(player);
		var goal = new IdleAttackStopGoal(cow);
		// The player has no merchant menu open yet.
		assertFalse(goal.canUse());
		player.containerMenu = new MerchantMenu();
		cow.age = -1;
		assertFalse(goal.canUse());
		cow.age = 0;
		cow.inWater = true;
		assertFalse(goal.canUse());
		cow.inWater = false;
		// At 5.5 the player is 5 blocks away, too far, where 3 blocks passed.
		player.x = 5.5D;
		assertFalse(goal.canUse());
	}

	// Lets the cow, in love, watch a mate standing higher than it for 10 ticks and gives what it
	// throws on the 10th, checking that nothing is thrown before or after.
	private ItemEntity dropOnTenthTick(ItemStack stack) {
		// The mate stands one block higher than the cow, 2 blocks away along x.
		put(level, new Animal(), 2.5D, 0.5D).y = 1.0D;
		cow.inLove = true;
		cow.getInventory().setItem(0, stack);
		var goal = new ItemTransferGoal(cow);
		assertTrue(fires(goal));
		goal.start();
		for (int i = 0; i < 10; ++i) {
			// The level holds the cow, the player and the mate, and nothing is thrown before the
			// 10th tick.
			assertEquals(3, level.entities.size());
			assertTrue(goal.canContinueToUse());
			goal.tick();
		}
		int afterTenthTick = level.entities.size();
		for (int i = 0; i < 20; ++i) {
			goal.tick();
		}
		assertEquals(afterTenthTick, level.entities.size());
		// A throw adds the item as the fourth entity; null means nothing was thrown.
		return afterTenthTick == 4 ? (ItemEntity) level.entities.get(3) : null;
	}

	@Test
	void itemTransferThrowsHalfACropStackWhereItLooks() {
		ItemStack carrots = new ItemStack(Items.CARROT, 7, 0);
		ItemEntity drop = dropOnTenthTick(carrots);
		assertSame(Items.CARROT, drop.stack.getItem());
		assertEquals(3, drop.stack.count);
		// Of 7 carrots, 3 are thrown and 4 kept.
		assertEquals(4, carrots.count);
		// The throw goes toward the mate along +x and upward, with almost no z motion.
		assertTrue(drop.xd > 0.2D && drop.yd > 0.2D && Math.abs(drop.zd) < 0.01D);
	}

	@Test
	void itemTransferDropsWheatAsHayAndKeepsSmallStacks() {
		ItemStack wheat = new ItemStack(Items.WHEAT, 20, 0);
		ItemEntity drop = dropOnTenthTick(wheat);
		assertSame(Items.HAY_BLOCK, drop.stack.getItem());
		assertEquals(3, drop.stack.count);
		// Taking 9 of the 20 wheat leaves 11 and throws 3 hay blocks.
		assertEquals(11, wheat.count);
		// Removing the mate and the thrown item lets the next call add a fresh mate as the third
		// entity.
		level.entities.subList(2, 4).clear();
		// A stack of only 3 carrots is not thrown.
		assertNull(dropOnTenthTick(new ItemStack(Items.CARROT, 3, 0)));
	}
}
