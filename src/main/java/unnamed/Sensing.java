/*
 * What an entity can see: another entity is in sight when no solid block lies on the line from eye
 * to eye.
 */
package unnamed;

import java.util.List;

public class Sensing {
	private final Entity entity;

	public Sensing(Entity entity) {
		this.entity = entity;
	}

	public boolean hasLineOfSight(Entity other) {
		double otherEyeY = other.y + other.getEyeHeight();
		List<BlockPos> blocks = entity.level.freeBlocksAlong(entity.x, entity.y + entity.getEyeHeight(), entity.z, other.x, otherEyeY, other.z);
		return !blocks.isEmpty() && blocks.get(blocks.size() - 1).equals(new BlockPos(Mth.floor(other.x), Mth.floor(otherEyeY), Mth.floor(other.z)));
	}
}
