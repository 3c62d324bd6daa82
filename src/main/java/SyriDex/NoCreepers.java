/*
 * Blocks naturally spawning creepers on a Bukkit server and lets players toggle or query that
 * block with one command. The `creepers` flag is the only shared state: onEnable sets its starting
 * value from the config, onCommand flips or reports it, and onSpawn reads it on every creature
 * spawn to decide whether to cancel. Player-facing text comes from config message keys passed
 * through Colors.chat.
 */
package SyriDex;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoCreepers extends JavaPlugin implements Listener {

    // true while natural creeper spawns are blocked
    public boolean creepers = false;



    @Override
    public void onEnable(){
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(this, this);
        // Merges default values into the loaded config so the saveConfig call below writes any
        // missing keys to disk.
        getConfig().options().copyDefaults(true);
        saveConfig();
        // The field starts false, so blocking is switched on at startup only when this config
        // value is false.
        if (!getConfig().getBoolean("DefaultlyEnableCreepers")){
            if (!creepers){
                creepers = true;
            }
        }
    }

    @Override
    public void onDisable(){
        saveConfig();
    }

    @Override
    public boolean onCommand (CommandSender s, Command cmd, String label, String[] args){
        // With no argument the plugin info is printed and false is returned, so Bukkit also shows
        // the command's usage text.
        if (args.length == 0){
            PluginDescriptionFile pdfFile = this.getDescription();
            s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+ChatColor.YELLOW+"Version: "+ChatColor.GOLD+pdfFile.getVersion());
            s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+ChatColor.YELLOW+"Created By: "+ChatColor.GOLD+"ExampleAuthor");
            s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+ChatColor.YELLOW+"Commands: "+ChatColor.GOLD+"/Creepers Help");
            return false;
        } else if (args.length != 1) {
            return false;
        }
        // Each subcommand runs two opposite permission checks, so a sender gets either the denial
        // message or the real output, never both.
        if (args[0].equalsIgnoreCase("Help")){
            if (!s.hasPermission("NoCreepers.Help")){
                s.sendMessage(ChatColor.DARK_RED+Colors.chat(getConfig().getString("Messages.NoPermissions")));
            }
            if (s.hasPermission("NoCreepers.Help")){
                s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+ChatColor.GOLD+"/Creepers Reload"+" - "+Colors.chat(getConfig().getString("Messages.Help.Reload")));
                s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+ChatColor.GOLD+"/Creepers Change"+" - "+Colors.chat(getConfig().getString("Messages.Help.PhantomsChange")));
                s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+ChatColor.GOLD+"/Creepers Status"+" - "+Colors.chat(getConfig().getString("Messages.Help.Status")));
            }
        }
        // Change toggles the flag; for example, when it is false the "Forbidded" message is sent
        // and it becomes true, so natural creeper spawns are cancelled from then on.
        if (args[0].equalsIgnoreCase("Change")){
            if (!s.hasPermission("NoCreepers.Change")){
                s.sendMessage(ChatColor.DARK_RED+Colors.chat(getConfig().getString("Messages.NoPermissions")));
            }
            if (s.hasPermission("NoCreepers.Change")) {
                if (!creepers){
                    s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+Colors.chat(getConfig().getString("Messages.Creeper.Forbidded")));
                    creepers = true;

                } else if (creepers){
                    s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+Colors.chat(getConfig().getString("Messages.Creeper.Enabled")));
                    creepers = false;
                }
            }
        }
        if (args[0].equalsIgnoreCase("Status")){
            if (!s.hasPermission("NoCreepers.Status")){
                s.sendMessage(ChatColor.DARK_RED+Colors.chat(getConfig().getString("Messages.NoPermissions")));
            }
            if (s.hasPermission("NoCreepers.Status")){
                // Status only reports: false maps to the "Enabled" message and true to
                // "Forbidded", matching what Change printed when it set that value.
                if (!creepers){
                    s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+Colors.chat(getConfig().getString("Messages.Creeper.Enabled")));
                } else if (creepers){
                    s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+Colors.chat(getConfig().getString("Messages.Creeper.Forbidded")));
                }
            }
        }
        if (args[0].equalsIgnoreCase("Reload")){
            if (!s.hasPermission("NoCreepers.Reload")){
                s.sendMessage(ChatColor.DARK_RED+Colors.chat(getConfig().getString("Messages.NoPermissions")));
            }
            if (s.hasPermission("NoCreepers.Reload")){
                s.sendMessage(ChatColor.GREEN+"Creepers"+ChatColor.DARK_RED+" >>> "+Colors.chat(getConfig().getString("Messages.ConfigReloaded")));
                // The config is re-read from disk through a lookup by plugin name, then saveConfig
                // writes the freshly loaded values back out.
                Bukkit.getServer().getPluginManager().getPlugin("NoCreepers").reloadConfig();
                saveConfig();
            }
        }
        // True for any of the four subcommands in any letter case, even when permission was
        // denied; any other word returns false and triggers the usage text.
        return args[0].matches("(?i)Help|Change|Status|Reload");
    }

    /**
     * HIGHEST priority runs this handler after lower-priority handlers, so it decides later than
     * most other listeners.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onSpawn(final CreatureSpawnEvent e){
        if (creepers) {
            if (e.getEntity() instanceof Creeper) {
                // While blocking is on, every creeper spawn attempt is logged when enabled,
                // including the ones that are not cancelled below.
                if (getConfig().getBoolean("LogConsole")) {
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Creepers" + ChatColor.DARK_RED + " >>> " + ChatColor.RED + "Creeper tried spawn");
                }
                // Only the NATURAL spawn reason is cancelled, so creepers from other spawn reasons
                // still appear.
                if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.NATURAL) {
                    e.setCancelled(true);
                }
            }
        }
    }



}
