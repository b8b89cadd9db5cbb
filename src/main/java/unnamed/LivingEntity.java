/*
 * An entity with health and a head rotation. One hurt event takes health from the victim, which
 * dies at 0, and records attacker, victim and a new timestamp on both sides.
 */
package unnamed;

public class LivingEntity extends Entity {
	public float health = 20.0F;
	public float yHeadRot;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;

	public void hurt(LivingEntity attacker, float amount) {
		int now = ++level.time;
		health = Math.max(0.0F, health - amount);
		lastHurtByMob = attacker;
		lastHurtByMobTimestamp = now;
		attacker.lastHurtMob = this;
		attacker.lastHurtMobTimestamp = now;
	}

	@Override
	public boolean isAlive() {
		return health > 0.0F;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public int getLastHurtMobTimestamp() {
		return lastHurtMobTimestamp;
	}
}
