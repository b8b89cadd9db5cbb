/*
 * The slots a player holds items in: two hands and four armour slots.
 */
package unnamed;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
