/*
 * Spawns a configured block near a random online player at a set interval and records each spawn's
 * location in a data config. Breaking a recorded block drops the contents of a kit picked at
 * random, weighted by rarity. onEnable loads both configs with defaults, registers the commands
 * and listeners, and starts the repeating task if anyone is online. A join restarts the task when
 * none is scheduled, and it is cancelled when the last player quits or when the task itself finds
 * nobody online. The static fields mainc, d, pl and task are shared by the listeners and the task,
 * so onEnable must run before any of them is used.
 */
package me.Seldaro.LuckyBlocks;

import ServerControl.API;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.Seldaro.ConfigAPI;
import me.Seldaro.TheAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Loader extends JavaPlugin implements Listener{
public static ConfigAPI main = TheAPI.getConfig("LuckyBlocks", "Config");

public static FileConfiguration mainc;
static Loader pl;

public static ConfigAPI data = TheAPI.getConfig("LuckyBlocks", "Data");

public static FileConfiguration d;

	public void onEnable(){
		pl = this;
		main.setHeader("AntiAFK - Required ServerControlReloaded");
		main.addDefault("Options.Material", "Sponge");
		main.addDefault("Options.MaxRange", 15);
		main.addDefault("Options.AntiAFK", false);
		main.addDefault("Options.LogToConsole", true);
		main.addDefault("Options.Interval", "15min");
		main.create();
		mainc = main.getConfig();
		
		data.create();
		d = data.getConfig();
		Bukkit.getPluginCommand("LuckyBlocks").setExecutor(new LuckyBlocks());
		Bukkit.getPluginCommand("LuckyBlock").setExecutor(new LuckyBlocks());
		Bukkit.getPluginCommand("lb").setExecutor(new LuckyBlocks());
		Bukkit.getPluginManager().registerEvents(this, this);
		if(Bukkit.getOnlinePlayers().size() != 0){
			running();
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		if(task == -1){
			running();
		}
	}
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		// The quitting player is still counted during the quit event, so a size of one means
		// nobody will remain.
		if(Bukkit.getOnlinePlayers().size() -1 == 0){
			stop();
		}
	}
	
	/**
	 * This method is for generating Unique Name
	 */
	static String createName(int start){
		// Tries start+1 and recurses past every number already used as a key; with keys 1 and 2,
		// createName(0) finds 1 taken, recurses to find 2 taken, and returns "3".
		int c = start + 1;
		String name = c + "";
		if(d.getString("LuckyBlocks") != null){
			for(String s : d.getConfigurationSection("LuckyBlocks").getKeys(false)){
				if(s.equals(c + "")){
					name = createName(c);
				}
			}
		}else{
			return name;
		}
		
		return name;
	}
	//Here we select random Kit
	public String getRandomKit(){
		if(!LuckyBlocks.getKitNames().isEmpty()){
			// Each kit is added once per point of rarity, so kit A with rarity 3 and B with rarity
			// 1 gives a list of four and A wins 3 times in 4; kits with rarity 0 or below never
			// win.
			ArrayList<String> kits = new ArrayList<>();
			for(String s : LuckyBlocks.getKitNames()){
				if(d.getInt("Kits." + s + ".rarity") > 0){
					for(int i = 0; i < d.getInt("Kits." + s + ".rarity"); i++){
						kits.add(s);
					}
				}
			}
			if(kits.isEmpty()){
				return null;
			}
			return kits.get(new Random().nextInt(kits.size()));
		}
		return null;
	}
	/**
	 * Here we have method for breaking Lucky Blocks and giving players rewards
	 * @param e block break event
	 */
	@EventHandler(ignoreCancelled = true)
	public void onBreak(BlockBreakEvent e){
		if(e.getBlock().getType().equals(Material.matchMaterial(mainc.getString("Options.Material").toUpperCase()))){
			if(d.getString("LuckyBlocks") != null){
				for(String s : d.getConfigurationSection("LuckyBlocks").getKeys(false)){
					// Stored locations are block locations, so they compare equal to the broken
					// block's location.
					if(e.getBlock().getLocation().equals(d.get("LuckyBlocks." + s))){
						String kit = getRandomKit();
						
						if(kit != null){
							e.setDropItems(false);
							// The entry is removed and saved before the items drop, so a block
							// pays out once.
							d.set("LuckyBlocks." + s, null);
							data.save();
							for(String ds : d.getConfigurationSection("Kits." + kit + ".contents").getKeys(false)){
								e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), d.getItemStack("Kits." + kit + ".contents." + ds));
							}
						}else{
							Bukkit.getLogger().severe(TheAPI.colorize("&4Kit is null"));
						}
						
					}
				}
			}
		}
	}
	public void onDisable(){
		main.save();
	    data.save();
	}
	/**
	 * -1 means no repeating task is scheduled; onJoin relies on stop resetting it.
	 */
	static int task = -1;
	public static void stop(){
		if(task != -1){
			Bukkit.getScheduler().cancelTask(task);
			task = -1;
		}
	}
	/**
	 * Counts a player as AFK only when ServerControlReloaded is loaded and Options.AntiAFK is on.
	 */
	static boolean afk(Player p){
		if(TheAPI.getPluginsManagerAPI().getPlugin("ServerControlReloaded") != null){
			if(mainc.getBoolean("Options.AntiAFK") == true){
				return API.isAFK(p);
			}
		}
		return false;
	}
	static List<Player> getPlayers(){
		List<Player> w = new ArrayList<>();
		for(Player p : Bukkit.getOnlinePlayers()){
			if(p.isFlying() == false){
				if(afk(p) == false){
					w.add(p);
				}
			}
		}
		return w;
	}
	/**
	 * Returns a distance, not a height: from Y 70 with the first non-air block at Y 66, the loop
	 * stops at i=4 and returns 4; if no such block exists down to the minimum height, it returns
	 * l's own block Y.
	 */
	static int getY(Location l){
		int b = l.getBlockY();
		boolean find = false;
		int i = 1;
		while (l.getBlockY() - i >= l.getWorld().getMinHeight() && find == false) {
			Location t = new Location(l.getWorld(), l.getBlockX(), l.getBlockY() - i, l.getBlockZ());
			if(t.getBlock().getType() != Material.AIR){
				find = true;
				b = i;
			}
			i = i + 1;
		}
		return b;
	}
	static Location getRandom(){
		if(getPlayers().isEmpty()){
			return null;
		}else{
			Player p = getPlayers().get(new Random().nextInt(getPlayers().size()));
			// Offsets run from 0 to MaxRange-1, so blocks spawn only in the positive x, y and z
			// directions, and MaxRange must be positive for nextInt.
			int x = new Random().nextInt(mainc.getInt("Options.MaxRange"));
			int y = new Random().nextInt(mainc.getInt("Options.MaxRange"));
			int z = new Random().nextInt(mainc.getInt("Options.MaxRange"));
			Location w = p.getLocation().add(x, y, z);
			Location ww = p.getLocation().add(x, y - 1, z);
			// When the target and the block beneath are both air, w is moved down onto the first
			// non-air block, which setType then replaces.
			if(w.getBlock().getType() == Material.AIR && ww.getBlock().getType() == Material.AIR){
				w = w.add(0.0D, -getY(w), 0.0D);
			}
			return w;
		}
	}
	/**
	 * Here we have the method for running automatically plugin
	 */
	public static void running(){
		// The period is 20 ticks times the converted Interval, so a value of 900 gives 18000
		// ticks.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
			@Override
			public void run(){
				if(Bukkit.getOnlinePlayers().size() == 0){
					stop();
				}else{
					Location l = getRandom();
					if(l == null){
						return;
					}
					l.getBlock().setType(Material.valueOf(mainc.getString("Options.Material").toUpperCase()));
					// The block location is stored, not l itself, so the equality check in onBreak
					// matches.
					d.set("LuckyBlocks." + createName(0), l.getBlock().getLocation());
					data.save();
					if(mainc.getBoolean("Options.LogToConsole") == true){
						TheAPI.getConsole().sendMessage(TheAPI.colorize("&eLuckyBlocks&8: &7Spawning Lucky Block in world " + l.getWorld() + " on position X:" + l.getBlockX() + " Y:" + l.getBlockY() + " Z:" + l.getBlockZ()));
					}
				}
				
			}
		}, 20L, 20L * TheAPI.getTimeConventorAPI().getTimeFromString(mainc.getString("Options.Interval")));
	}
}
