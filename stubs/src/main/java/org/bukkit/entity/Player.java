// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
    public final Set<String> denied = new HashSet<>();
    private final String name;
    private int exp;

    public Player(String name) { this.name = name; }

    /**
     * Built from the name here, so a name keeps the same UUID across runs.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public boolean hasPermission(String name) { return !denied.contains(name); }

    public void giveExp(int amount) { exp += amount; }

    public int getTotalExperience() { return exp; }

    public World getWorld() { return Bukkit.getServer().world; }

    public Location getLocation() { return new Location(); }
}
