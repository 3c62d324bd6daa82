// Stand-in for the Bukkit API: a plugin, its config in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.description = new PluginDescriptionFile(yml);
        plugin.reloadConfig();
        return plugin;
    }

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public Bukkit getServer() { return Bukkit.getServer(); }
    public PluginDescriptionFile getDescription() { return description; }
    public FileConfiguration getConfig() { return config; }
    /**
     * Only rereads the file, unlike Bukkit, which also sets the jar's config.yml as defaults here.
     */
    public void reloadConfig() { config = new FileConfiguration(); }
    private File file() { return new File("plugins/" + description.getName(), "config.yml"); }

    public void saveConfig() {
        file().getParentFile().mkdirs();
        try (Writer out = new FileWriter(file())) {
            new Yaml().dump(config.values, out);
        } catch (IOException e) {
            // Throws, while Bukkit logs a failed save and carries on.
            throw new UncheckedIOException(e);
        }
    }

    public class FileConfiguration {
        private Map<String, Object> values = new LinkedHashMap<>();

        FileConfiguration() {
            try (Reader in = new FileReader(file())) {
                values = new Yaml().load(in);
            } catch (IOException e) {
                // no file yet
            }
        }

        public FileConfiguration options() { return this; }
        public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
        /**
         * A non-string value throws here; Bukkit returns its toString.
         */
        public String getString(String path) { return (String) get(path); }

        public void copyDefaults(boolean value) {
            if (value) {
                new Yaml().<Map<String, Object>>load(JavaPlugin.this.getClass().getResourceAsStream("/config.yml")).forEach(values::putIfAbsent);
            }
        }

        private Object get(String path) {
            Object value = values;
            for (String key : path.split("\\.")) {
                value = value instanceof Map ? ((Map) value).get(key) : null;
            }
            return value;
        }
    }
}
