// Stand-in for Bukkit's Event.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_MOVE }
	public enum Priority { Highest }
}
