// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public JavaPlugin load() throws ReflectiveOperationException {
        return plugin = JavaPlugin.load();
    }

    public JavaPlugin getPlugin() { return plugin; }
    public JavaPlugin getPlugin(String name) { return plugin.getDescription().getName().equals(name) ? plugin : null; }
    public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handler priority is ignored here; Bukkit calls handlers in EventPriority order.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
