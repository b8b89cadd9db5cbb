/*
 * A living entity with AI controls: navigation (ground by default), a look control and a random
 * source. A caller may restrict it to a centre and radius, outside which targets are refused.
 */
package unnamed;

import java.util.Random;

public class Mob extends LivingEntity {
	public PathNavigation navigation = new GroundPathNavigation(this);
	public BlockPos restrictCenter;
	public float restrictRadius;
	private final LookControl lookControl = new LookControl(this);
	private final Random random = new Random();

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public int getHeadRotSpeed() {
		return 10;
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	public Random getRandom() {
		return random;
	}

	public boolean isWithinRestriction(BlockPos pos) {
		if (restrictCenter == null) {
			return true;
		}
		double dx = pos.x - restrictCenter.x;
		double dy = pos.y - restrictCenter.y;
		double dz = pos.z - restrictCenter.z;
		return dx * dx + dy * dy + dz * dz < restrictRadius * restrictRadius;
	}
}
