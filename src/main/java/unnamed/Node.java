/*
 * One block of a path.
 */
package unnamed;

public class Node {
	public final int x;
	public final int y;
	public final int z;

	public Node(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
