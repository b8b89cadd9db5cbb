/*
 * A kind of value an entity may have, such as its follow range.
 */
package unnamed;

public class Attribute {
}
