// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<Class<? extends Event>, List<Consumer<Event>>> handlers = new HashMap<>();

    /**
     * Priority is ignored; handlers run in the order they were registered.
     */
    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin) {
        handlers.computeIfAbsent(event, e -> new ArrayList<>()).add(e -> executor.execute(listener, e));
    }

    public void callEvent(Event event) {
        handlers.getOrDefault(event.getClass(), new ArrayList<>()).forEach(handler -> handler.accept(event));
    }
}
