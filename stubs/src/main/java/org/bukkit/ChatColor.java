// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    GREEN, DARK_RED, YELLOW, GOLD, RED;

    @Override
    public String toString() { return "\u00a7" + "a4e6c".charAt(ordinal()); }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Replaces every '&', unlike Bukkit, which converts only those followed by a valid code.
        return text.replace(altColorChar, '\u00a7');
    }
}
