/*
 * A hostile mob of a skeleton type, where 0 is the plain kind.
 */
package unnamed;

public class Skeleton extends Mob {
	public int skeletonType;

	public int getSkeletonType() {
		return skeletonType;
	}
}
