/*
 * An animal that a player can tame. It is tame while it has an owner UUID, and finds its owner in
 * its level by that UUID.
 */
package unnamed;

import java.util.UUID;

public class TamableAnimal extends Animal implements OwnableMob {
	public UUID ownerUUID;

	public boolean isTame() {
		return ownerUUID != null;
	}

	public UUID getOwnerUUID() {
		return ownerUUID;
	}

	public Entity getOwnerEntity() {
		return getOwner();
	}

	public LivingEntity getOwner() {
		for (Entity entity : level.entities) {
			if (entity instanceof LivingEntity && entity.getUUID().equals(ownerUUID)) {
				return (LivingEntity) entity;
			}
		}
		return null;
	}

	// Never the owner, nor a pet of the same owner.
	public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
		if (target == owner) {
			return false;
		}
		return !(target instanceof TamableAnimal && owner.getUUID().equals(((TamableAnimal) target).getOwnerUUID()));
	}
}
