// Stand-in for Bukkit's InventoryAction.
package org.bukkit.event.inventory;

/**
 * Only some of Bukkit's actions.
 */
public enum InventoryAction {
    PICKUP_ALL, PICKUP_HALF, PICKUP_ONE, DROP_ONE_SLOT, DROP_ALL_SLOT, MOVE_TO_OTHER_INVENTORY, HOTBAR_SWAP,
    HOTBAR_MOVE_AND_READD
}
