/*
 * Contract each subcommand implements: a name, a help description, usage text, and a handler that
 * receives the arguments after the subcommand name.
 */
package ixderel.monotheistic.mongoose.personalfurnace.commands;

import org.bukkit.command.CommandSender;

abstract class SubCommand {
    public abstract String name();

    public abstract String description();

    public abstract String usage();

    public abstract boolean onCommand(final CommandSender sender, final String[] args);
}
