// Stand-in for the Bukkit API and a Minecraft server, with its console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Creeper;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static Bukkit server;
    private final PluginManager pluginManager = new PluginManager();

    public static Bukkit getServer() { return server; }
    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * A new sender on each call, unlike Bukkit, which returns the server's one console sender.
     */
    public CommandSender getConsoleSender() { return new CommandSender(); }

    public JavaPlugin start() throws ReflectiveOperationException {
        server = this;
        JavaPlugin plugin = pluginManager.load();
        plugin.onEnable();
        return plugin;
    }

    /** Runs a console line as the sender; false after stop. */
    public boolean run(CommandSender sender, String line) throws ReflectiveOperationException {
        JavaPlugin plugin = pluginManager.getPlugin();
        String[] words = line.trim().split(" +");
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        }
        if (words[0].equals("spawn")) {
            CreatureSpawnEvent event = new CreatureSpawnEvent(words[1].equals("creeper") ? new Creeper() : words[1], CreatureSpawnEvent.SpawnReason.valueOf(words[2].toUpperCase()));
            pluginManager.callEvent(event);
            sender.sendMessage(words[1] + (event.isCancelled() ? " did not spawn" : " spawned"));
        }
        for (String name : plugin.getDescription().getCommands().keySet()) {
            if (name.equalsIgnoreCase(words[0]) && !plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage("/" + name);
            }
        }
        return true;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        new Bukkit().start();
        Scanner in = new Scanner(System.in);
        while (server.run(server.getConsoleSender(), in.hasNextLine() ? in.nextLine() : "stop"));
    }
}
