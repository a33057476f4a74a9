// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender {
    private final String name;
    private String displayName;
    private boolean op;

    public Player(String name) { this.name = displayName = name; }
    public String getName() { return name; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean isOp() { return op; }
    public void setOp(boolean value) { op = value; }
    /**
     * Prints to standard output instead of the player's client.
     */
    public void sendMessage(String message) { System.out.println(displayName + "> " + message); }
}
