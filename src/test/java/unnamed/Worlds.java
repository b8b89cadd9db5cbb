/*
 * Test helpers: puts entities into a level and calls a goal's canUse until it fires.
 */
package unnamed;

final class Worlds {
	static <T extends Entity> T put(Level level, T entity, double x, double z) {
		entity.setPos(x, 0.0D, z);
		level.addFreshEntity(entity);
		return entity;
	}

	static void wall(Level level, int x, int fromZ, int toZ) {
		for (int y = 0; y <= 2; ++y) {
			for (int z = fromZ; z <= toZ; ++z) {
				level.solidBlocks.add(new BlockPos(x, y, z));
			}
		}
	}

	// Random goals fire on some calls only: true once canUse passes within a bound of calls.
	static boolean fires(Goal goal) {
		for (int i = 0; i < 5000; ++i) {
			if (goal.canUse()) {
				return true;
			}
		}
		return false;
	}
}
