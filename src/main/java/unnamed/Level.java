/*
 * A world: its entities and its solid blocks. time counts hurt events, so each one gets a new
 * timestamp.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Level {
	public final List<Entity> entities = new ArrayList<>();
	public final Set<BlockPos> solidBlocks = new HashSet<>();
	int time;

	public void addFreshEntity(Entity entity) {
		entity.level = this;
		entities.add(entity);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> type, AABB box) {
		return getEntitiesOfClass(type, box, entity -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> type, AABB box, Predicate<? super T> predicate) {
		List<T> list = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.apply(type.cast(entity))) {
				list.add(type.cast(entity));
			}
		}
		return list;
	}

	// The nearest accepted player within maxXZ by maxY, both scaled per player.
	public Player getNearestPlayer(double x, double y, double z, double maxXZ, double maxY, Function<Player, Double> scale, Predicate<Player> predicate) {
		Player nearest = null;
		for (Entity entity : entities) {
			if (entity instanceof Player && predicate.apply((Player) entity)) {
				Player player = (Player) entity;
				double factor = scale.apply(player);
				double dx = player.x - x;
				double dz = player.z - z;
				if (dx * dx + dz * dz <= maxXZ * factor * maxXZ * factor && Math.abs(player.y - y) <= maxY * factor
						&& (nearest == null || player.distanceToSqr(x, y, z) < nearest.distanceToSqr(x, y, z))) {
					nearest = player;
				}
			}
		}
		return nearest;
	}

	public Player getNearestPlayer(Entity entity, double range) {
		return getNearestPlayer(entity.x, entity.y, entity.z, range, range, player -> 1.0, player -> player.distanceTo(entity) <= range);
	}

	// The blocks on the straight line from one point to another, starting with the first point's
	// block and ending before the first solid one.
	List<BlockPos> freeBlocksAlong(double x0, double y0, double z0, double x1, double y1, double z1) {
		List<BlockPos> blocks = new ArrayList<>();
		int steps = Math.max(1, (int) Math.ceil(Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0) + (z1 - z0) * (z1 - z0)) * 8));
		for (int i = 0; i <= steps; ++i) {
			double t = (double) i / steps;
			BlockPos pos = new BlockPos(Mth.floor(x0 + (x1 - x0) * t), Mth.floor(y0 + (y1 - y0) * t), Mth.floor(z0 + (z1 - z0) * t));
			if (solidBlocks.contains(pos)) {
				break;
			} else if (blocks.isEmpty() || !blocks.get(blocks.size() - 1).equals(pos)) {
				blocks.add(pos);
			}
		}
		return blocks;
	}
}
