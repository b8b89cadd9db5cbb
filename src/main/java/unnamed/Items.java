/*
 * The items the goals know.
 */
package unnamed;

/**
 * Items have no fields, so each kind is known only by its instance and is compared by identity.
 */
public class Items {
	public static final Item HAY_BLOCK = new Item();
	public static final Item CARROT = new Item();
	public static final Item POTATO = new Item();
	public static final Item BEETROOT = new Item();
	public static final Item WHEAT = new Item();
	public static final Item SKULL = new Item();
}
