// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six of Bukkit's colours.
     */
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), WHITE('f'), ITALIC('o'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
