// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml, as SnakeYAML reads it.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	public String name, main, version;
	public Map<String, Map<String, String>> commands;

	public String getName() { return name; }
}
