/*
 * An open trading menu, set as a player's containerMenu.
 */
package unnamed;

public class MerchantMenu {
}
