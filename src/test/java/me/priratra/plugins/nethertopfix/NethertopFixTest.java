/*
 * Runs the plug-in on the stub server and judges it by what it prints and writes to disk. enable
 * points System.out at the buffer out before starting the plug-in, and run clears that buffer,
 * dispatches one command line and returns the trimmed reply. The config tests fire one move event,
 * then read config.yml back from the temporary plugins folder.
 */
package me.priratra.plugins.nethertopfix;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.World.Environment;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class NethertopFixTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server = new Server();
	World nether = new World(Environment.NETHER, new Location(0, 64, 0)), normal = new World(Environment.NORMAL, null);
	/**
	 * Nether, y 128, holding nethertopfix.set: the player whose plain commands get an empty reply.
	 */
	Player ann = player(nether, 128, "nethertopfix.set");
	/**
	 * Prints with no "[name] " prefix, unlike the stub Player, so console replies can be told
	 * apart.
	 */
	CommandSender console = message -> System.out.println(message);

	Player player(World world, double y, String... permissions) { return new Player("Ann", world, new Location(-3.7, y, -0.2), permissions); }

	JavaPlugin enable() throws Exception {
		// Redirected before enabling so the enable message lands in out; autoflush makes each line
		// appear at once.
		System.setOut(new PrintStream(out, true));
		return server.enablePlugin(folder.getRoot());
	}

	String moveAndReadConfig() throws IOException {
		server.getPluginManager().callEvent(new PlayerMoveEvent(ann));
		return new String(Files.readAllBytes(new File(folder.getRoot(), "NethertopFix/config.yml").toPath()));
	}

	String run(CommandSender sender, String line) {
		out.reset();
		server.dispatchCommand(sender, line);
		return out.toString().trim();
	}

	@Test
	public void enableWritesTrueThatLetsPlayersUp() throws Exception {
		JavaPlugin plugin = enable();
		assertTrue(out.toString().endsWith("[NethertopFix] is now enabled!\n"));
		assertEquals("Allowed: 'true'\n", moveAndReadConfig());
		// Y stays 128: with Allowed true the move leaves Ann where she is.
		assertEquals(128, ann.getLocation().getY(), 0);
		out.reset();
		plugin.onDisable();
		assertEquals("[NethertopFix] is now disabled!\n", out.toString());
	}

	@Test
	public void allowedFalseIsKeptAndSendsPlayersBack() throws Exception {
		Files.write(new File(folder.newFolder("NethertopFix"), "config.yml").toPath(), "Allowed: false\n".getBytes());
		enable();
		assertEquals("Allowed: false\n", moveAndReadConfig());
		// Compared by identity, since the stub Location has no equals, so Ann must hold the very
		// spawn object.
		assertEquals(nether.getSpawnLocation(), ann.getLocation());
	}

	@Test
	public void setNetherSpawn() throws Exception {
		enable();
		assertEquals("", run(ann, "setnetherspawn"));
		// Expects the coordinates floored: x -3.7 becomes -4 and z -0.2 becomes -1.
		assertEquals("-4.0 128.0 -1.0", nether.getSpawnLocation().toString());
		assertEquals("[Ann] \u00A7aI can't let you do that Ann.", run(player(nether, 70), "setnetherspawn"));
		assertEquals("[Ann] \u00A7aI can't let you do that Ann.", run(player(normal, 70, "nethertopfix.set"), "setnetherspawn"));
		assertEquals("\u00A74No can do, you aren't a player", run(console, "setnetherspawn"));
		// The extra argument makes the executor return false, so the stub Command sends the usage
		// with the label filled in.
		assertEquals("[Ann] /setnetherspawn", run(ann, "setnetherspawn now"));
	}

	@Test
	public void netherSpawnAndLadder() throws Exception {
		enable();
		assertEquals("", run(ann, "netherladder"));
		assertEquals("", run(ann, "netherspawn"));
		assertEquals(nether.getSpawnLocation(), ann.getLocation());
		for (String command : new String[] { "netherspawn", "netherladder" }) {
			// Just under y 128, the height the earlier calls treat as stuck.
			assertEquals("[Ann] \u00A76You aren't stuck above the nether.", run(player(nether, 127.9), command));
			assertEquals("[Ann] \u00A7eThis is not the nether you are looking for.", run(player(normal, 128), command));
			assertEquals("\u00A7aI can't let you do that.", run(console, command));
			assertEquals("[Ann] /" + command, run(ann, command + " x"));
		}
	}
}
