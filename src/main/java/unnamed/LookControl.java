/*
 * Turns a mob's head toward an entity's eyes by at most a step per call. A yaw of r faces the
 * direction (-sin r, cos r); a positive pitch looks down.
 */
package unnamed;

public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity target, float maxYawStep, float maxPitchStep) {
		double dx = target.x - mob.x;
		double dy = target.y + target.getEyeHeight() - (mob.y + mob.getEyeHeight());
		double dz = target.z - mob.z;
		float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
		float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		mob.yHeadRot = rotateTowards(mob.yHeadRot, yaw, maxYawStep);
		mob.xRot = rotateTowards(mob.xRot, pitch, maxPitchStep);
	}

	private static float rotateTowards(float from, float to, float maxStep) {
		float difference = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
		return from + Math.max(-maxStep, Math.min(maxStep, difference));
	}
}
