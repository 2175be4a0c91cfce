// Stand-in for Bukkit's World.
package org.bukkit;

public class World {
	public enum Environment { NORMAL, NETHER }

	private final Environment environment;
	private Location spawn;

	public World(Environment environment, Location spawn) { this.environment = environment; this.spawn = spawn; }

	public Environment getEnvironment() { return environment; }
	public Location getSpawnLocation() { return spawn; }
	/**
	 * Bukkit's version returns a boolean; this one returns nothing.
	 */
	public void setSpawnLocation(int x, int y, int z) { spawn = new Location(x, y, z); }
}
