/*
 * A player: its abilities, the menu it has open (or null) and the items in its equipment slots.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public class Player extends LivingEntity {
	public final Abilities abilities = new Abilities();
	public MerchantMenu containerMenu;
	private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		items.put(slot, stack);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return items.get(slot);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	// The share of the four armour slots that hold an item.
	public float getArmorCoverPercentage() {
		int covered = 0;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			if (slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND && items.get(slot) != null) {
				++covered;
			}
		}
		return covered / 4.0F;
	}
}
