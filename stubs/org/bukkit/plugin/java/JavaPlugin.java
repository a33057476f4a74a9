// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    private Server server;

    public Server getServer() { return server; }
    /**
     * Bukkit's JavaPlugin has no such setter.
     */
    public void setServer(Server server) { this.server = server; }
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
