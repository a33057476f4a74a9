/*
 * Cancels damage to players according to a mode that protects every player, no player, or only
 * operators. The mode field is shared: onEnable sets it to on and registers the listener, the
 * command handler changes it, and the listener reads it on every damage event.
 */
package cz.Dordelia.bukkit.PlgNoHealth;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlgNoHealth extends JavaPlugin
{	
	public class EntityDamageListener implements Listener {
		private final PlgNoHealth plugin;

		public EntityDamageListener(PlgNoHealth instance)
		{
			plugin = instance;
		}

		@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
		public void onEntityDamage(EntityDamageEvent event)
		{
			Entity entity = event.getEntity();
			if (!(entity instanceof Player))
				return;
			Player player = (Player)entity;
			// ON protects every player and OPS only operators; with OFF the event is left
			// untouched.
			if(plugin.level == PlgNoHealthLevel.PLGNH_ON || (plugin.level == PlgNoHealthLevel.PLGNH_OPS && player.isOp()))
			{
				event.setCancelled(true);
				event.setDamage(0);
			}
		}
	}

	public enum PlgNoHealthLevel
		{
			PLGNH_ON, PLGNH_OFF, PLGNH_OPS
		}
	
	/**
	 * Null until onEnable runs; getLevel would report "OPs only" for that state.
	 */
	PlgNoHealthLevel level;
	
	public void onEnable()
	{
		this.level = PlgNoHealthLevel.PLGNH_ON;
		getServer().getPluginManager().registerEvents(new EntityDamageListener(this), this);
	}
	
	private String getLevel()
	{
		return this.level == PlgNoHealthLevel.PLGNH_ON? "enabled" : this.level == PlgNoHealthLevel.PLGNH_OFF? "disabled" : "OPs only";
	}
	
	private boolean setLevel(String arg)
	{
		// Case-insensitive, so "ON" or "Ops" match; any other word returns false and keeps the
		// current level.
		if(arg.equalsIgnoreCase("on"))
			this.level = PlgNoHealthLevel.PLGNH_ON;
		else if(arg.equalsIgnoreCase("off"))
			this.level = PlgNoHealthLevel.PLGNH_OFF;
		else if(arg.equalsIgnoreCase("ops"))
			this.level = PlgNoHealthLevel.PLGNH_OPS;
		else
			return false;
		return true;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) 
	{
		if(!command.getName().equalsIgnoreCase("plg_nohealth"))
			return false;
		if(!sender.isOp())
		{
			sender.sendMessage(ChatColor.RED+"You have to be OP!");
			// Returning true here stops Bukkit from also showing usage text.
			return true;
		}
		// With no argument the level is only reported; a bad one returns false, so Bukkit shows
		// the usage.
		if(args.length > 0 && !setLevel(args[0]))
			return false;
		sender.sendMessage(ChatColor.RED+"No Health: "+ChatColor.WHITE+getLevel());
		return true;
	}
}
