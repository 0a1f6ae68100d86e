// Stand-in for the Minecraft server that runs Bukkit plug-ins, not a real one: it loads every
// plugin.yml on the classpath, keeps one flat World and its players, and runs console lines
// (see the README) read from standard input, printing what a player or the console would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class built over a print stream, unlike Bukkit, where Server is an interface that the
 * server software implements.
 */
public class Server{
	final List<Player> players = new ArrayList<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World("world");
	final Logger logger = Logger.getAnonymousLogger();
	final CommandSender console;

	public Server(PrintStream out) throws Exception{
		console = new CommandSender(){
			@Override
			public void sendMessage(String message){
				out.println(message.replaceAll("\u00a7.", ""));
			}
			@Override
			public boolean hasPermission(String permission){
				return true;
			}
		};
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler(){
			@Override
			public void publish(LogRecord r){
				console.sendMessage("[" + r.getLevel() + "] " + r.getMessage() + (r.getThrown() == null ? "" : ": " + r.getThrown()));
			}
			@Override
			public void flush(){
			}
			@Override
			public void close(){
			}
		});
		// Replaces any earlier server so that each test can build its own, whereas
		// Bukkit.setServer refuses a second one.
		Bukkit.server = this;
		List<JavaPlugin> loaded = new ArrayList<>();
		for(URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))){
			Map<String, Object> description;
			try(InputStream in = url.openStream()){
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
			plugin.setName((String) description.get("name"));
			for(Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()){
				commands.put(command.toString().toLowerCase(), new PluginCommand());
			}
			loaded.add(plugin);
		}
		// Plug-ins are enabled in classpath order, with no regard to the depend and softdepend
		// entries that Bukkit orders them by.
		for(JavaPlugin plugin : loaded){
			pluginManager.enablePlugin(plugin);
		}
	}
	/**
	 * Runs one console line.
	 * @return false once the server has stopped
	 */
	public boolean run(String line){
		String[] w = line.trim().split("\\s+");
		switch(w[0]){
			case "" -> {
			}
			case "join" -> {
				players.add(new Player(w[1], new Location(world, 0, 64, 0)));
				// The join event is built without the player, whom a Bukkit PlayerJoinEvent
				// carries.
				pluginManager.callEvent(new PlayerJoinEvent());
			}
			case "quit" -> {
				Player p = player(w[1]);
				pluginManager.callEvent(new PlayerQuitEvent());
				players.remove(p);
			}
			case "op" -> player(w[1]).setOp(true);
			case "fly" -> player(w[1]).setFlying(!player(w[1]).isFlying());
			case "chat" -> command(player(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length)).replaceFirst("^/", ""));
			case "click", "put" -> {
				Player p = player(w[1]);
				int slot = Integer.parseInt(w[2]);
				ItemStack item = w[0].equals("put") ? new ItemStack(Material.valueOf(w[3].toUpperCase()), w.length > 4 ? Integer.parseInt(w[4]) : 1) : null;
				if(p.getOpenInventory() == null){
					throw new IllegalStateException(p.getName() + " has no menu open");
				}
				Inventory menu = p.getOpenInventory().getTopInventory();
				InventoryClickEvent e = new InventoryClickEvent(p, slot, item == null && w.length > 3 && w[3].equals("right"), item);
				pluginManager.callEvent(e);
				if(!e.isCancelled()){
					menu.setItem(slot, item);
				}
			}
			case "break" -> {
				Block block = new Block(world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				BlockBreakEvent e = new BlockBreakEvent(block, player(w[1]));
				pluginManager.callEvent(e);
				if(!e.isCancelled()){
					if(e.isDropItems()){
						for(ItemStack drop : block.getDrops()){
							world.dropItem(block.getLocation(), drop);
						}
					}
					block.setType(Material.AIR);
				}
			}
			case "wait" -> {
				for(long ticks = 20 * Long.parseLong(w[1]); ticks > 0; ticks--){
					scheduler.tick();
				}
			}
			case "stop" -> {
				pluginManager.disablePlugins();
				return false;
			}
			default -> command(console, line.trim());
		}
		return true;
	}
	private Player player(String name){
		for(Player p : players){
			if(p.getName().equals(name)){
				return p;
			}
		}
		throw new IllegalArgumentException("No player " + name);
	}
	private void command(CommandSender sender, String text){
		String[] w = text.split("\\s+");
		PluginCommand command = commands.get(w[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command");
		}else{
			command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}
	public static void main(String[] args) throws Exception{
		Server server = new Server(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			try{
				if(!server.run(line)){
					return;
				}
			}catch(RuntimeException e){
				System.out.println(e);
			}
		}
		server.run("stop");
	}
}
