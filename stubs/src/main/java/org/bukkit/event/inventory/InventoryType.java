// Stand-in for Bukkit's InventoryType.
package org.bukkit.event.inventory;

public enum InventoryType {
    FURNACE, PLAYER;

    public enum SlotType {
        /**
         * Order follows furnace slots 0 to 2; Bukkit's differs.
         */
        CRAFTING, FUEL, RESULT, CONTAINER
    }
}
