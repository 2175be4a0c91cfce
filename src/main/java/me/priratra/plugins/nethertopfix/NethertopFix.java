package me.priratra.plugins.nethertopfix;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class NethertopFix extends JavaPlugin {
	
	private PluginDescriptionFile info;
	
	//setup NethertopfixPlayerListener class
	private PlayerListener playerListener = new NethertopfixPlayerListener(this);
	private PluginManager manager;
	

	//on disabling plugin
	public void onDisable() {
		//print status
		info = this.getDescription();
		System.out.println("[" + info.getName() + "]" + " is now disabled!");
	}
	//end onDisable()
	
	//on enabling plugin
	public void onEnable() {
		
		//setnetherspawn
		getCommand("setnetherspawn").setExecutor(new CommandExecutor() {
			// Only calls with no arguments are handled; returning false makes Bukkit show the
			// command's usage text.
			public boolean onCommand(CommandSender cs, Command cmnd, String alias, String[] args) {
				//don't process args
				if (args.length > 0)
					return false;
				//if player
				if (cs instanceof Player) {
					Player player = (Player) cs;
					// The environment name is compared ignoring case here, while netherspawn and
					// netherladder compare it to "NETHER" exactly.
					String worldtype = player.getWorld().getEnvironment().toString();
					//check permissions and if in nether
					if (player.hasPermission("nethertopfix.set") && worldtype.equalsIgnoreCase("nether")){
						//get spawn vector
						// x and z are floored, so x -3.7 gives the block -4 the player stands in.
						int spawnx = (int)Math.floor(player.getLocation().getX());
						int spawny = (int)player.getLocation().getY();
						int spawnz = (int)Math.floor(player.getLocation().getZ());	
						player.getWorld().setSpawnLocation(spawnx, spawny, spawnz);
					//no permission || not in nether
					} else {
						cs.sendMessage(ChatColor.GREEN + "I can't let you do that " + player.getDisplayName() + ".");
						// Returning true after a refusal stops Bukkit from also printing the usage
						// text.
						return true;
					}
				} else {
					cs.sendMessage(ChatColor.DARK_RED + "No can do, you aren't a player");
				}
				return true;
			}
		});//end setnetherspawn
 
		//netherspawn
		getCommand("netherspawn").setExecutor(new CommandExecutor() {
			public boolean onCommand(CommandSender cs, Command cmnd, String alias, String[] args) {
				//don't process args
				if (args.length > 0)
					return false;
				//if player
				if (cs instanceof Player) {
					Player player = (Player) cs;
					String worldtype = player.getWorld().getEnvironment().toString();
					// The cast truncates, so a player at y 127.9 reads as 127 and counts as not
					// above the nether. The checks run in order, so anyone below 128 gets the "not
					// stuck" reply in any world. The "not the nether" reply only reaches players
					// at 128 or higher outside the nether.
					int ypos = (int)player.getLocation().getY();
					//correct type && above the nether
					if (worldtype.equals("NETHER") && ypos >= 128){
						//use bukkit's built-in teleport
						player.teleport(player.getWorld().getSpawnLocation());
					//not above nether
					} else if ( ypos < 128){
						player.sendMessage(ChatColor.GOLD + "You aren't stuck above the nether.");
					//not in nether
					} else {
						cs.sendMessage(ChatColor.YELLOW + "This is not the nether you are looking for.");
					}
				} else {
					cs.sendMessage(ChatColor.GREEN + "I can't let you do that.");
				}
				return true;
			}
		});//end netherspawn
		 
		//netherladder via command
		getCommand("netherladder").setExecutor(new CommandExecutor() {
			public boolean onCommand(CommandSender cs, Command cmnd, String alias, String[] args) {
				//don't process args
				if (args.length > 0)
					return false;
				//if player
				if (cs instanceof Player) {
					Player player = (Player) cs;
					String worldtype = player.getWorld().getEnvironment().toString();
					// The same height rule applies as for netherspawn: 128 or more after
					// truncation counts as above the nether.
					int ypos = (int)player.getLocation().getY();
					//correct type && above nether: position is read but no ladder is placed
					if (worldtype.equals("NETHER") && ypos >= 128){
						// The coordinates are read and then dropped, so nothing is placed in the
						// world.
						int xpos = (int)player.getLocation().getX();
						int zpos = (int)player.getLocation().getZ();
					//not above nether
					} else if (ypos < 128){
						player.sendMessage(ChatColor.GOLD + "You aren't stuck above the nether.");
					//not in nether
					} else {
						cs.sendMessage(ChatColor.YELLOW + "This is not the nether you are looking for.");
					}
				} else {
					cs.sendMessage(ChatColor.GREEN + "I can't let you do that.");
				}
				return true;
			}
		});//end netherladder via command
		
		//registring player move event
		manager = getServer().getPluginManager();
		System.out.println(this);
		manager.registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Highest, this);
		
		//not used but will store a value in configuration
		Configuration conf = this.getConfiguration();
		// The default is written only when the key is absent, so a value already in the file is
		// kept; saving then writes the file out.
		if (!propertyExists("Allowed")) {
			conf.setProperty("Allowed" , "true");
		}
		conf.save();

		String allowed = conf.getString("Allowed");
		
		//print status
		info = this.getDescription();
		System.out.println("[" + info.getName() + "]" + " is now enabled!");
	}
	//end onEnable()
	
	//check if property exists
	boolean propertyExists(String key) {
		Configuration conf = this.getConfiguration();
		// Any non-null value counts as existing, including "false" or an empty string.
		if (conf.getProperty(key) != null)
			return true;
		return false;
	}
}//end class
