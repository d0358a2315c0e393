// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, InventoryType type) {
        this.holder = holder;
        this.type = type;
        // 36 player slots here, without Bukkit's armour and off-hand slots.
        this.items = new ItemStack[type == InventoryType.FURNACE ? 3 : 36];
    }

    public InventoryHolder getHolder() { return holder; }

    public InventoryType getType() { return type; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item == null || item.getAmount() <= 0 ? null : item; }

    public ItemStack[] getContents() { return items.clone(); }

    public void setContents(ItemStack[] items) {
        for (int i = 0; i < items.length; i++) {
            setItem(i, items[i]);
        }
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        int size = this.items.length;
        for (int i = 0; i < items.length; i++) {
            // Stacks of the same type first, then empty slots.
            for (int slot = 0; slot < 2 * size && items[i].getAmount() > 0; slot++) {
                ItemStack here = this.items[slot % size];
                if (here == null ? slot >= size : here.getType() == items[i].getType()) {
                    int had = here == null ? 0 : here.getAmount();
                    // Caps stacks at 64, where Bukkit uses each material's maximum stack size.
                    int moved = Math.min(items[i].getAmount(), 64 - had);
                    setItem(slot % size, new ItemStack(items[i].getType(), had + moved));
                    items[i].setAmount(items[i].getAmount() - moved);
                }
            }
            if (items[i].getAmount() > 0) {
                left.put(i, items[i]);
            }
        }
        return left;
    }
}
