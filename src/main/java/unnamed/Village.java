/*
 * A village and the intruders it knows of. The finders choose among the living ones and return
 * null when there are none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Village {
	public final List<LivingEntity> intruders = new ArrayList<>();

	public LivingEntity findNearestIntruder(Villager villager) {
		return livingIntruders().stream().min(Comparator.comparingDouble(villager::distanceToSqr)).orElse(null);
	}

	public LivingEntity findRandomIntruder(Villager villager) {
		List<LivingEntity> living = livingIntruders();
		return living.isEmpty() ? null : living.get(villager.getRandom().nextInt(living.size()));
	}

	private List<LivingEntity> livingIntruders() {
		List<LivingEntity> living = new ArrayList<>(intruders);
		living.removeIf(intruder -> !intruder.isAlive());
		return living;
	}
}
