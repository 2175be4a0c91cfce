// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.Event;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<PlayerListener> listeners = new ArrayList<>();

	/**
	 * Ignores type, priority and plugin; Bukkit orders listeners by priority.
	 */
	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(PlayerMoveEvent event) {
		for (PlayerListener listener : listeners)
			listener.onPlayerMove(event);
	}
}
