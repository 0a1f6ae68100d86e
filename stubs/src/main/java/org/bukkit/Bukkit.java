// Stand-in for the Bukkit API's Bukkit class: static access to the running stand-in Server.
package org.bukkit;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit{
	static Server server;

	public static List<Player> getOnlinePlayers(){
		return Collections.unmodifiableList(server.players);
	}
	public static PluginCommand getPluginCommand(String name){
		return server.commands.get(name.toLowerCase());
	}
	public static PluginManager getPluginManager(){
		return server.pluginManager;
	}
	public static BukkitScheduler getScheduler(){
		return server.scheduler;
	}
	public static Logger getLogger(){
		return server.logger;
	}
	public static CommandSender getConsoleSender(){
		return server.console;
	}
	/**
	 * Only this server's one world can be found, where Bukkit looks the name up among all loaded
	 * worlds.
	 */
	public static World getWorld(String name){
		return server.world.toString().equals(name) ? server.world : null;
	}
}
