/*
 * A kind of item.
 */
package unnamed;

public class Item {
}
