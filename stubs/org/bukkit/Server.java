// Stand-in for the Minecraft server that loads plug-ins; its main is the README's example.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();

	public PluginManager getPluginManager() { return pluginManager; }
	public Command getCommand(String name) { return commands.get(name); }

	// Creates the plug-in that plugin.yml names, registers its commands and enables it
	public JavaPlugin enablePlugin(File plugins) throws Exception {
		PluginDescriptionFile description = new Yaml().loadAs(Server.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.main).newInstance();
		plugin.initialize(this, description, new File(plugins, description.name));
		for (Map.Entry<String, Map<String, String>> command : description.commands.entrySet())
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		plugin.onEnable();
		return plugin;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Returns nothing, and an unknown command name throws NullPointerException; Bukkit's
		// dispatchCommand returns false for that.
		getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// args: the world's kind, then the player's permissions
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.enablePlugin(new File("plugins"));
		World world = new World(World.Environment.valueOf(args[0]), new Location(0, 64, 0));
		Player player = new Player("Steve", world, world.getSpawnLocation(), Arrays.copyOfRange(args, 1, args.length));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.startsWith("/"))
				server.dispatchCommand(player, line.substring(1));
			else if (line.startsWith("console "))
				server.dispatchCommand(message -> System.out.println("[console] " + message), line.substring(8));
			else {
				Scanner xyz = new Scanner(line);
				player.teleport(new Location(xyz.nextDouble(), xyz.nextDouble(), xyz.nextDouble()));
				server.getPluginManager().callEvent(new PlayerMoveEvent(player));
			}
			System.out.println("player at " + player.getLocation() + ", spawn at " + world.getSpawnLocation());
		}
		plugin.onDisable();
	}
}
