/*
 * Subcommand that prints a header line, then one "/pf name: description" line for each registered
 * subcommand. It reads CommandManager's map at call time. It holds the map object itself, not a
 * copy, so it lists subcommands added after it was built, itself included.
 */
package ixderel.monotheistic.mongoose.personalfurnace.commands;

import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help extends SubCommand {
    /**
     * Shared with CommandManager, which was still filling the map when this constructor ran.
     */
    private final Map<String, SubCommand> commandMap;

    /*THIS COMMAND SHOULD NEVER BE CONSTRUCTED OUTSIDE CommandManager!*/
    Help(final CommandManager commandManager) {
        this.commandMap = commandManager.getCommandMap();
    }

    @Override
    public String name() {
        return "help";
    }

    @Override
    public String description() {
        return "Shows descriptions of PortableFurnace's commands";
    }

    @Override
    public String usage() {
        return "/portablefurnace help";
    }

    @Override
    public boolean onCommand(final CommandSender sender, final String[] args) {
        // Permission is checked before argument count, the reverse of the furnace subcommand's
        // order.
        if (!sender.hasPermission("portablefurnace.help")) {
            sender.sendMessage(pluginTag() + ChatColor.GOLD + " You do not have permission to use this command!");
            return false;
        }

        if (args.length != 0) {
            sender.sendMessage(pluginTag() + ChatColor.GOLD + " Invalid syntax. Correct usage is " + usage());
            return false;
        }

        // The header and all entries are joined with "\n" into one string, so the whole listing
        // goes out in a single sendMessage call.
        final StringBuilder builder = new StringBuilder(ChatColor.WHITE + "---")
                .append(pluginTag())
                .append(ChatColor.GOLD)
                .append(" Help:")
                .append(ChatColor.WHITE)
                .append("---");

        // HashMap iteration order is unspecified, so the lines may not follow the order in which
        // subcommands were registered.
        commandMap.values().forEach(subCommand ->
                builder.append("\n")
                        .append(ChatColor.GOLD)
                        .append("/pf ")
                        .append(subCommand.name())
                        .append(ChatColor.DARK_GRAY)
                        .append(": ")
                        .append(ChatColor.WHITE)
                        .append(subCommand.description())
        );

        sender.sendMessage(builder.toString());

        return true;
    }

    private String pluginTag() {
        return ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "PortableFurnace" + ChatColor.DARK_GRAY + "]" + ChatColor.RESET;
    }
}
