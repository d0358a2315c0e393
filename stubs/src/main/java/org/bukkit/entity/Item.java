// Stand-in for Bukkit's Item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {
    private final ItemStack stack;

    public Item(ItemStack stack) { this.stack = stack; }

    /**
     * Ignored in this stub.
     */
    public void setVelocity(Vector velocity) { }

    @Override
    public String toString() { return stack.toString(); }
}
