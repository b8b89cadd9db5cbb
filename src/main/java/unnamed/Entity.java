/*
 * Anything placed in a Level: a position, rotations, a box of width by height standing on its
 * feet, a team, attributes and an attack target. Callers set the public fields; Level's
 * addFreshEntity puts the entity into a level.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Entity implements TargetableEntity {
	public Level level;
	public double x;
	public double y;
	public double z;
	public float yRot;
	public float xRot;
	// This world has no gravity: an entity stands on the ground unless a caller says otherwise.
	public boolean onGround = true;
	public boolean inWater;
	public boolean crouching;
	public boolean invisible;
	public float width = 0.6F;
	public float height = 1.8F;
	public Team team;
	public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final UUID uuid = UUID.randomUUID();
	private final Sensing sensing = new Sensing(this);
	private LivingEntity target;

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public AABB getBoundingBox() {
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public float getEyeHeight() {
		return height * 0.85F;
	}

	public double distanceTo(Entity other) {
		return Math.sqrt(distanceToSqr(other));
	}

	public double distanceToSqr(TargetableEntity other) {
		Entity entity = (Entity) other;
		return distanceToSqr(entity.x, entity.y, entity.z);
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean isAlive() {
		return true;
	}

	public boolean isCrouching() {
		return crouching;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Team getTeam() {
		return team;
	}

	public boolean isAlliedTo(Entity other) {
		return team != null && team == other.getTeam();
	}

	public boolean canAttackType(Class<? extends LivingEntity> type) {
		return true;
	}

	public Sensing getSensing() {
		return sensing;
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return attributes.get(attribute);
	}
}
