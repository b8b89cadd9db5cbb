/*
 * A mob that may have an owner, known by UUID and found as an entity.
 */
package unnamed;

import java.util.UUID;

public interface OwnableMob {
	UUID getOwnerUUID();

	Entity getOwnerEntity();
}
