/*
 * Does a caller's part: builds a small world with a wall, a player and some mobs, gives goals to
 * the mobs, drives them each tick as a game's AI loop does, and prints what the goals did.
 */
package example;

import java.util.List;

import unnamed.*;

public class Example {
	public static void main(String[] args) {
		Level level = new Level();
		// A wall three blocks high at x = 5 from z = -2 to 2 stands between alex at x = 3.5 and
		// the zombie at x = 8.5.
		for (int y = 0; y <= 2; ++y) {
			for (int z = -2; z <= 2; ++z) {
				level.solidBlocks.add(new BlockPos(5, y, z));
			}
		}

		// add puts every entity at y = 0 before adding it to the level.
		Player steve = add(level, new Player(), 8.5, -6.5);
		steve.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WHEAT, 1, 0));
		Player alex = add(level, new Player(), 3.5, 0.5);
		Zombie zombie = add(level, new Zombie(), 8.5, 0.5);
		Animal cow = add(level, new Animal(), 8.5, -15.5);
		TamableAnimal wolf = add(level, new TamableAnimal(), 10.5, -6.5);
		// The wolf counts steve as its owner because its owner UUID is steve's.
		wolf.ownerUUID = steve.getUUID();
		Skeleton skeleton = add(level, new Skeleton(), 14.5, -6.5);

		List<Goal> goals = List.of(new NearestAttackableTargetGoal<>(zombie, Player.class, true), new TemptGoal(cow, 0.5D, Items.WHEAT, false), new OwnerHurtTargetGoal(wolf));
		boolean[] running = new boolean[goals.size()];
		// Each tick stops a running goal whose canContinueToUse fails, or else ticks it; canUse is
		// asked only of idle goals, so a goal stopped this tick can start again only on a later
		// tick.
		for (int tick = 1; tick <= 40; ++tick) {
			if (tick == 20) {
				// The hit records the skeleton as the mob that last hurt steve, with a new level
				// timestamp.
				steve.hurt(skeleton, 2.0F);
				System.out.println("tick 20: the skeleton hits steve");
			}
			for (int i = 0; i < goals.size(); ++i) {
				Goal goal = goals.get(i);
				if (running[i] && !goal.canContinueToUse()) {
					goal.stop();
					running[i] = false;
				} else if (running[i]) {
					goal.tick();
				} else if (goal.canUse()) {
					goal.start();
					running[i] = true;
				}
			}
			// Navigation moves only when the caller ticks it, so without this call the cow would
			// stay where it began.
			cow.getNavigation().tick();
		}

		// The zombie is 5 blocks from alex and 7 from steve.
		System.out.println("zombie targets " + (zombie.getTarget() == steve ? "steve" : zombie.getTarget() == alex ? "alex" : "nobody")
				+ "; alex is nearer (" + (int) zombie.distanceTo(alex) + " blocks) but behind the wall, steve is " + (int) zombie.distanceTo(steve) + " blocks away");
		System.out.printf("cow followed the wheat: it stands %.1f blocks from steve, %.1f blocks from where it began%n", cow.distanceTo(steve), Math.abs(cow.z + 15.5D));
		System.out.println("wolf targets " + (wolf.getTarget() == skeleton ? "the skeleton that hit its owner" : "nothing"));
	}

	private static <T extends Entity> T add(Level level, T entity, double x, double z) {
		entity.setPos(x, 0.0D, z);
		level.addFreshEntity(entity);
		return entity;
	}
}
