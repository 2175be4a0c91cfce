// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private Location location;
	private final List<String> permissions;

	public Player(String name, World world, Location location, String... permissions) {
		this.name = name;
		this.world = world;
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}

	public World getWorld() { return world; }
	public Location getLocation() { return location; }
	public String getDisplayName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	/**
	 * Keeps the world fixed; Bukkit's teleport can change world and returns a boolean.
	 */
	public void teleport(Location location) { this.location = location; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
