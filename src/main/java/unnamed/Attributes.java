/*
 * The attributes the goals read.
 */
package unnamed;

public class Attributes {
	public static final Attribute FOLLOW_RANGE = new Attribute();
}
