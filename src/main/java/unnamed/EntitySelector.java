/*
 * Predicates over entities.
 */
package unnamed;

import com.google.common.base.Predicate;

public class EntitySelector {
	/**
	 * For a LivingEntity this is health above 0; any other entity is always alive.
	 */
	public static final Predicate<Entity> ENTITY_STILL_ALIVE = entity -> entity.isAlive();
}
