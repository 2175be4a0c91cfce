/*
 * Bukkit move listener that, when the plugin's "Allowed" setting reads "false" in any letter case,
 * sends any player in a nether world standing at height 128 or above to that world's spawn.
 */
package me.priratra.plugins.nethertopfix;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.config.Configuration;

public class NethertopfixPlayerListener extends PlayerListener {
    private final NethertopFix plugin;
    
    public NethertopfixPlayerListener(NethertopFix plugin) { this.plugin = plugin; }
    
    @Override
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // Configuration is read on every move event, so changes to "Allowed" take effect at the
        // next move.
        Configuration conf = plugin.getConfiguration();
        String allowed = conf.getString("Allowed");
        String worldtype = player.getWorld().getEnvironment().toString();
        if (allowed.equalsIgnoreCase("false") && worldtype.equals("NETHER")) {
            // The cast truncates, so Y 127.9 becomes 127 and is not teleported.
            int playerheight = (int)event.getPlayer().getLocation().getY();
            // At or above the nether ceiling: send the player back to spawn
            if (playerheight >= 128) {
                player.teleport(player.getWorld().getSpawnLocation());
            }
        }
    }
    }
