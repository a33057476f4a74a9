/*
 * Colours each joining player's display name red and greets them with the first world's name and
 * how many others are online; the listener is registered when the plugin enables.
 */
package cz.Dordelia.bukkit.PlgMisc;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Miscellaneous utilities.
 */
public class PlgMisc extends JavaPlugin {
    public class PlayerJoinListener implements Listener {
        private final PlgMisc plugin;

        public PlayerJoinListener(PlgMisc instance) {
            plugin = instance;
        }

        @EventHandler(ignoreCancelled=true)
        public void onPlayerJoin(PlayerJoinEvent event) {
            Player p  = event.getPlayer();
            // The trailing white resets the colour so text after the name is not red.
            p.setDisplayName(ChatColor.RED + p.getName() + ChatColor.WHITE);
            // The online count includes the joiner, so one is subtracted: three online yields "2
            // other players".
            p.sendMessage("Welcome to " + ChatColor.RED + plugin.getServer().getWorlds().get(0).getName() +
                ChatColor.WHITE + ", " + (plugin.getServer().getOnlinePlayers().length - 1) + " other players online");
        }
    }

    @Override
    public void onEnable() {
        // Enable plugin
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
    }
}
