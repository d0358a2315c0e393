/*
 * Subcommand that opens the calling player's portable furnace. It checks argument count, sender
 * type and permission, in that order. It then looks up the player's object in the UUID-keyed cache
 * and asks that object to open its inventory for the player.
 */
package ixderel.monotheistic.mongoose.personalfurnace.commands;

import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ixderel.monotheistic.mongoose.personalfurnace.objects.data.PortableFurnaceObject;

public class Furnace extends SubCommand {
    /**
     * Given by CommandManager from the plugin's getCache(), the same call the join and quit
     * listener uses to fill and empty its map; this class only reads it.
     */
    private final Map<UUID, PortableFurnaceObject> cache;

    public Furnace(final Map<UUID, PortableFurnaceObject> cache) {
        this.cache = cache;
    }

    @Override
    public String name() {
        return "furnace";
    }

    @Override
    public String description() {
        return "Opens the PortableFurnace utility";
    }

    @Override
    public String usage() {
        return "/portablefurnace furnace";
    }

    @Override
    public boolean onCommand(final CommandSender commandSender, final String[] args) {
        // Any extra argument fails: "/pf furnace x" arrives here as a one-element array and is
        // rejected.
        if (args.length != 0) {
            commandSender.sendMessage(pluginTag() + ChatColor.GOLD + " Invalid syntax. Correct usage is " + usage());
            return false;
        }

        // Checked before the cast below, so a console sender gets a message instead of a
        // ClassCastException.
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(pluginTag() + ChatColor.GOLD + " You must be a player to use this command!");
            return false;
        }

        if (!commandSender.hasPermission("portablefurnace.help")) {
            commandSender.sendMessage(pluginTag() + ChatColor.GOLD + " You do not have permission to use this command!");
            return false;
        }

        Player player = (Player) commandSender;
        // The key is the player's UUID, the same key the join listener uses when it adds the
        // entry.
        PortableFurnaceObject furnaceObject = cache.get(player.getUniqueId());
        furnaceObject.openInventory(player);

        return true;
    }

    private String pluginTag() {
        return ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "PortableFurnace" + ChatColor.DARK_GRAY + "]" + ChatColor.RESET;
    }
}
