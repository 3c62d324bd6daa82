package SyriDex;

import org.bukkit.ChatColor;

/**
 * Turns the '&' colour codes of config texts into chat colours.
 */
public class Colors {

    public static String chat(String s){
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
