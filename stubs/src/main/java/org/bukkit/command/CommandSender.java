// Stand-in for the Bukkit API: the console, with every permission.
package org.bukkit.command;

public class CommandSender {
    public void sendMessage(String message) { System.out.println(message); }
    public boolean hasPermission(String permission) { return true; }
}
