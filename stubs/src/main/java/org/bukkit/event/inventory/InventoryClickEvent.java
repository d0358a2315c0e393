// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final int slot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int slot, InventoryAction action) {
        this.view = view;
        this.slotType = type;
        this.slot = slot;
        this.action = action;
    }

    /**
     * Always the top inventory, unlike Bukkit.
     */
    public Inventory getClickedInventory() { return view.getTopInventory(); }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public InventoryType.SlotType getSlotType() { return slotType; }

    public ItemStack getCurrentItem() { return getClickedInventory().getItem(slot); }

    public ItemStack getCursor() { return view.getPlayer().getItemOnCursor().clone(); }

    public InventoryAction getAction() { return action; }

    /**
     * Does nothing here; in Bukkit, cancelling stops the click's effect.
     */
    public void setCancelled(boolean cancel) { }
}
