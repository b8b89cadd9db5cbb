/*
 * The position of one block.
 */
package unnamed;

import java.util.Objects;

public class BlockPos {
	public final int x;
	public final int y;
	public final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// The block the entity stands in.
	public BlockPos(Entity entity) {
		// Mth.floor rounds toward negative infinity, so an entity at x = -0.5 stands in block -1,
		// where an int cast would give 0.
		this(Mth.floor(entity.x), Mth.floor(entity.y), Mth.floor(entity.z));
	}

	@Override
	public boolean equals(Object o) {
		// Equal coordinates make equal positions, which the level's HashSet of solid blocks relies
		// on; hashCode below hashes the same three values.
		return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}
}
