/*
 * An entity's value of one attribute.
 */
package unnamed;

public class AttributeInstance {
	private final double value;

	public AttributeInstance(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
