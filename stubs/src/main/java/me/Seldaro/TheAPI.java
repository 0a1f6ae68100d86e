// Stand-in for the me.Seldaro library's TheAPI, written from the plug-in's calls.
package me.Seldaro;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class TheAPI{
	public static ConfigAPI getConfig(String folder, String name){
		return new ConfigAPI(folder, name);
	}
	public static String colorize(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	public static CommandSender getConsole(){
		return Bukkit.getConsoleSender();
	}
	public static PluginManager getPluginsManagerAPI(){
		return Bukkit.getPluginManager();
	}
	public static PlayerAPI getPlayerAPI(Player player){
		return new PlayerAPI(player);
	}
	public static ItemCreatorAPI getItemCreatorAPI(Material material){
		return new ItemCreatorAPI(material);
	}
	public static GUICreatorAPI getGUICreatorAPI(Player player){
		return new GUICreatorAPI(player);
	}
	public static TimeConventorAPI getTimeConventorAPI(){
		return new TimeConventorAPI();
	}

	public static class PlayerAPI{
		private final Player player;

		PlayerAPI(Player player){
			this.player = player;
		}
		public void msg(String text){
			player.sendMessage(colorize(text));
		}
	}

	/** Seconds to and from text such as "1h30min"; a number without a unit is seconds. */
	public static class TimeConventorAPI{
		private static final List<String> UNITS = List.of("d", "h", "min", "s");
		private static final long[] SECONDS = {86400, 3600, 60, 1};

		public long getTimeFromString(String text){
			long seconds = 0;
			Matcher m = Pattern.compile("(\\d+)\\s*(d|h|min|s)?").matcher(text);
			while(m.find()){
				seconds += Long.parseLong(m.group(1)) * (m.group(2) == null ? 1 : SECONDS[UNITS.indexOf(m.group(2))]);
			}
			return seconds;
		}
		public String setTimeToString(long seconds){
			StringBuilder text = new StringBuilder();
			for(int i = 0; i < SECONDS.length; i++){
				if(seconds >= SECONDS[i]){
					text.append(seconds / SECONDS[i]).append(UNITS.get(i));
					seconds %= SECONDS[i];
				}
			}
			return text.length() == 0 ? "0s" : text.toString();
		}
	}
}
