// Stand-in for the Bukkit API: what plugin.yml says.
package org.bukkit.plugin;

import java.util.Map;

public record PluginDescriptionFile(Map<String, Object> yml) {
    public String getName() { return (String) yml.get("name"); }
    public String getVersion() { return "" + yml.get("version"); }
    public Map<String, ?> getCommands() { return (Map) yml.get("commands"); }
}
