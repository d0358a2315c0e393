// Stand-in for Bukkit's HumanEntity.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * When nothing else is open, the top inventory here is the player's own; in Bukkit it is the
     * crafting grid.
     */
    private InventoryView view = new InventoryView(this, inventory);
    private ItemStack cursor = new ItemStack(Material.AIR, 0);

    public PlayerInventory getInventory() { return inventory; }

    public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(this, inventory); }

    public InventoryView getOpenInventory() { return view; }

    public ItemStack getItemOnCursor() { return cursor; }

    public void setItemOnCursor(ItemStack item) { cursor = item; }
}
