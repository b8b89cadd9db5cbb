/*
 * The blocks a walk passes through, in order.
 */
package unnamed;

import java.util.List;

public class Path {
	final List<Node> nodes;

	public Path(List<Node> nodes) {
		this.nodes = nodes;
	}

	public Node getEndNode() {
		return nodes.get(nodes.size() - 1);
	}
}
