/*
 * A plain straight-line walk, not a full pathfinder. A path runs block by block on the line from the
 * mob toward an entity's block and ends before the first solid block. tick, which the caller
 * drives, moves the mob by speed toward the next block centre of the current path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PathNavigation {
	protected final Mob mob;
	private Path path;
	private int nextNode;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	// Null when not even the first step from the mob's block is free.
	public Path createPath(Entity target) {
		List<BlockPos> blocks = mob.level.freeBlocksAlong(mob.x, mob.y, mob.z, target.x, target.y, target.z);
		if (blocks.size() > 1) {
			blocks.remove(0);
		} else if (blocks.isEmpty() || !blocks.get(0).equals(new BlockPos(target))) {
			return null;
		}
		List<Node> nodes = new ArrayList<>();
		for (BlockPos pos : blocks) {
			nodes.add(new Node(pos.x, pos.y, pos.z));
		}
		return new Path(nodes);
	}

	public void moveTo(Entity target, double speed) {
		path = createPath(target);
		nextNode = 0;
		this.speed = speed;
	}

	public void stop() {
		path = null;
	}

	public void tick() {
		if (path == null) {
			return;
		}
		Node node = path.nodes.get(nextNode);
		double dx = node.x + 0.5D - mob.x;
		double dy = node.y - mob.y;
		double dz = node.z + 0.5D - mob.z;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (distance <= speed) {
			mob.setPos(node.x + 0.5D, node.y, node.z + 0.5D);
			if (++nextNode == path.nodes.size()) {
				path = null;
			}
		} else {
			mob.setPos(mob.x + dx / distance * speed, mob.y + dy / distance * speed, mob.z + dz / distance * speed);
		}
	}
}
