/*
 * What the distance sorter and the player-target predicate ask of a candidate. Entity implements
 * it.
 */
package unnamed;

public interface TargetableEntity {
	double distanceToSqr(TargetableEntity other);

	boolean isCrouching();

	boolean isInvisible();

	double distanceTo(Entity other);
}
