/*
 * Routes the plugin's command to its subcommands. The constructor fills a map keyed by name.
 * onCommand lowercases the first argument, looks it up and passes on the remaining arguments. The
 * help subcommand gets this manager and reads the same map, so entries added here appear in its
 * listing.
 */
package ixderel.monotheistic.mongoose.personalfurnace.commands;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ixderel.monotheistic.mongoose.personalfurnace.PortableFurnace;

public class CommandManager implements CommandExecutor {

    /**
     * Keys are lowercase subcommand names, and lookups match them because the first argument is
     * lowercased first.
     */
    private final Map<String, SubCommand> commandMap;

    public CommandManager(final PortableFurnace pl) {
        this.commandMap = new HashMap<>();
        commandMap.put("furnace", new Furnace(pl.getCache()));
        commandMap.put("help", new Help(this));
    }

    @Override
    public boolean onCommand(final CommandSender commandSender, final Command command, final String label, final String[] args) {
        if (args.length == 0) {
            commandSender.sendMessage(pluginTag() + ChatColor.GOLD + " Invalid syntax, use /pf help for valid commands");
            return false;
        }

        // Writes back into the caller's array, so the error below echoes the lowercased form:
        // "FURNACE" becomes "furnace".
        args[0] = args[0].toLowerCase();
        SubCommand subCommand = commandMap.get(args[0]);

        if (subCommand == null) {
            commandSender.sendMessage(pluginTag() + ChatColor.GOLD + " \"" + args[0] + "\" is not a valid command!");
            return false;
        }

        // Strips the subcommand name, so "/pf furnace" hands the subcommand an empty array.
        return subCommand.onCommand(commandSender, Arrays.copyOfRange(args, 1, args.length));
    }

    private String pluginTag() {
        return ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "PortableFurnace" + ChatColor.DARK_GRAY + "]" + ChatColor.RESET;
    }

    public Map<String, SubCommand> getCommandMap() {
        return this.commandMap;
    }
}
