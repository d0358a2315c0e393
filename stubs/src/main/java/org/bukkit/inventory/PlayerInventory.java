// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    /**
     * Holder is null here; in Bukkit it is the player.
     */
    public PlayerInventory() { super(null, InventoryType.PLAYER); }
}
