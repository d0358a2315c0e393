// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Item> entities = new ArrayList<>();

    /**
     * The location is ignored here; Bukkit drops the item at it.
     */
    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(item.clone());
        entities.add(dropped);
        return dropped;
    }

    public List<Item> getEntities() { return entities; }
}
