// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) { Bukkit.server = server; }

    public static Server getServer() { return server; }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static int broadcastMessage(String message) {
        getOnlinePlayers().forEach(p -> p.sendMessage(message));
        return getOnlinePlayers().size();
    }

    /**
     * The title is ignored in this stub, while Bukkit shows it on the opened inventory.
     */
    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(owner, type);
    }
}
