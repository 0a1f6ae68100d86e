/*
 * Runs the LuckyBlocks plug-in end to end on the test server. Each test rebuilds
 * plugins/LuckyBlocks from chosen Config.yml and Data.yml text, then starts a Server, which
 * enables the plug-in at once. The tests then drive it with console lines such as join, wait,
 * click and break. Assertions check either the printed output, which run collects from a shared
 * buffer it clears first, or the files as file rereads them from disk, so they see only what the
 * plug-in saved. A few tests set or read Loader's static fields directly. After each test the stop
 * line disables the plug-ins before Loader.stop is called.
 */
package me.Seldaro.LuckyBlocks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives the stand-in server by its console lines, with the plug-in loaded from plugin.yml. */
class LuckyBlocksTest{
	/**
	 * Relative to the working directory, the same plugins/<folder> place the config class writes
	 * to.
	 */
	static final Path DIR = Path.of("plugins", "LuckyBlocks");
	/**
	 * Data.yml text with one kit named 1, of rarity 2, holding two diamonds under content key 0.
	 * Tests append further kits or contents to it, so it must keep its trailing newline and
	 * indentation.
	 */
	static final String KIT = "Kits:\n  '1':\n    rarity: 2\n    contents:\n      '0': {==: ItemStack, type: DIAMOND, amount: 2}\n";
	/**
	 * Three console lines in one string; run splits them on newlines, so this joins a player,
	 * makes him op and opens the main menu.
	 */
	static final String OP_MENU = "join Steve\nop Steve\nchat Steve /lb";
	/**
	 * Every message the server prints lands here; run clears it first, so each call returns only
	 * its own output.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	/** Starts a server over the given Config.yml and Data.yml (null for none). */
	void start(String config, String data) throws Exception{
		// Clears what a previous test left behind. Reverse order puts each file before its parent
		// directory, so every directory is already empty when it is deleted.
		if(Files.exists(DIR)){
			try(Stream<Path> files = Files.walk(DIR)){
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		Files.createDirectories(DIR);
		if(config != null){
			Files.writeString(DIR.resolve("Config.yml"), config);
		}
		if(data != null){
			Files.writeString(DIR.resolve("Data.yml"), data);
		}
		// The constructor loads and enables the plug-in at once, so the files must be written
		// before this line.
		server = new Server(new PrintStream(out, true));
	}
	/** Runs console lines, returns what they printed. */
	String run(String... lines){
		out.reset();
		// Joining and then splitting lets one argument, such as OP_MENU, carry several lines; each
		// piece becomes one console line.
		for(String line : String.join("\n", lines).split("\n")){
			server.run(line);
		}
		return out.toString();
	}
	FileConfiguration file(String name) throws Exception{
		FileConfiguration file = new FileConfiguration();
		// A fresh parse of the file on disk, separate from the plug-in's copy in memory, so it
		// shows only what was saved.
		file.loadFromString(Files.readString(DIR.resolve(name)));
		return file;
	}
	/** The last menu opened in that output. */
	static String last(String log){
		// lastIndexOf gives -1 when no menu opened, and substring then throws, which fails the
		// test.
		return log.substring(log.lastIndexOf("opens menu"));
	}
	static int spawns(String log){
		// The limit -1 keeps trailing empty pieces, so n occurrences always give n + 1 pieces,
		// even when the log ends right after the marker.
		return log.split("Spawning Lucky Block", -1).length - 1;
	}
	@AfterEach
	void stop(){
		// A test that fails before start has no server to stop.
		if(server != null){
			server.run("stop");
		}
		Loader.stop();
	}

	@Test
	void enableWritesFilesCommandsAnswerAndStopSaves() throws Exception{
		start(null, null);
		// The defaults written on the first enable; 15min is the 900-second interval that the
		// timer test counts with.
		assertEquals("# AntiAFK - Required ServerControlReloaded\nOptions:\n  Material: Sponge\n  MaxRange: 15\n"
				+ "  AntiAFK: false\n  LogToConsole: true\n  Interval: 15min\n", Files.readString(DIR.resolve("Config.yml")));
		Files.delete(DIR.resolve("Data.yml"));
		// The three labels reach one console command. Data.yml was deleted just before this, and
		// Files.delete below throws on a missing file, so the next lines also check that the
		// command rewrote it.
		assertEquals("Config reloaded\n".repeat(3), run("LuckyBlocks", "LuckyBlock", "lb"));
		Files.delete(DIR.resolve("Config.yml"));
		Files.delete(DIR.resolve("Data.yml"));
		// Both files are gone at this point, so only disabling the plug-ins can bring them back.
		run("stop");
		assertTrue(Files.exists(DIR.resolve("Config.yml")) && Files.exists(DIR.resolve("Data.yml")));
	}
	@Test
	void timerSpawnsFromFirstJoinEachIntervalUntilLastQuit() throws Exception{
		start("Options:\n  MaxRange: 1\n", null);
		// The join at time 0 starts the timer, and the first spawn comes after one second (20
		// ticks). With MaxRange 1 the spawn lands at the player's X and Z of 0, on top of the
		// ground, which ends at y 63.
		assertTrue(run("join Steve", "wait 1").contains("LuckyBlocks: Spawning Lucky Block in world world on position X:0 Y:64 Z:0"));
		assertEquals(Material.SPONGE, new Location(Bukkit.getWorld("world"), 0, 64, 0).getBlock().getType());
		// With the 900-second interval the next spawn is due at second 901: 899 more seconds give
		// none and the 900th gives one.
		assertEquals(0, spawns(run("wait 899")));
		assertEquals(1, spawns(run("wait 1")));
		assertEquals(2, file("Data.yml").getConfigurationSection("LuckyBlocks").getKeys(false).size());
		// Two spawns give two entries; entry 1 holds the first spawn's position.
		assertEquals(new Location(Bukkit.getWorld("world"), 0, 64, 0), file("Data.yml").get("LuckyBlocks.1"));
		// Only Alex's quit leaves the server empty. The third spawn, due at second 1801, never
		// comes although the wait reaches second 1802, so the last quit stopped the timer.
		assertEquals(0, spawns(run("join Alex", "quit Steve", "wait 1", "quit Alex", "wait 900")));
		// A new first join restarts the timer, and its first spawn again comes one second later.
		assertEquals(1, spawns(run("join Alex", "wait 1")));
	}
	@Test
	void flyingAndAfkPlayersAreNeverChosen() throws Exception{
		start("Options:\n  AntiAFK: true\n", null);
		// One player flies and the other is AFK, so the run one second in finds no one to choose.
		// The output holds only the AFK reply, and no spawn is stored.
		assertEquals("[Alex] You are now AFK\n", run("join Steve", "fly Steve", "join Alex", "chat Alex /afk", "wait 1"));
		assertNull(file("Data.yml").get("LuckyBlocks"));
		// The AFK player is back, but the next run only comes a full interval later: 20 + 18000
		// ticks after the joins, which the 900-second wait just reaches.
		assertEquals(1, spawns(run("chat Alex /afk", "wait 900")));
	}
	@Test
	void breakingLuckyBlockDropsKitOnceAndOtherBlocksAsUsual() throws Exception{
		start("Options:\n  MaxRange: 1\n", KIT);
		run("join Steve", "wait 1");
		// The kit's drop replaces the sponge's own drop, and the spawn's entry leaves Data.yml
		// while its now empty section stays.
		assertEquals("DIAMOND x2 dropped at world 0 64 0\n", run("break Steve 0 64 0"));
		assertEquals(Set.of(), file("Data.yml").getConfigurationSection("LuckyBlocks").getKeys(false));
		// The block is air now and no longer listed, so nothing drops.
		assertEquals("", run("break Steve 0 64 0"));
		// A sponge set directly is never recorded, so breaking it drops like any other block: the
		// plug-in goes by stored positions, not by material.
		new Location(Bukkit.getWorld("world"), 3, 64, 3).getBlock().setType(Material.SPONGE);
		assertEquals("SPONGE x1 dropped at world 3 64 3\n", run("break Steve 3 64 3"));
	}
	@Test
	void breakingWithNoPickableKitPaysNothing() throws Exception{
		// A rarity of 0 leaves no kit to pick, so the plug-in logs at SEVERE and the sponge drops
		// itself.
		start("Options:\n  MaxRange: 1\n", "Kits:\n  '1':\n    rarity: 0\n");
		run("join Steve", "wait 1");
		assertEquals("[SEVERE] Kit is null\nSPONGE x1 dropped at world 0 64 0\n", run("break Steve 0 64 0"));
	}
	@Test
	void commandOpensMainMenuOnlyWithPermission() throws Exception{
		start(null, null);
		// Without op the player lacks the permission; the next run makes him op.
		assertEquals("[Steve] You don't have permission TheLuckyBlocks.Menu to do that!\n", run("join Steve", "chat Steve /lb"));
		String menu = run("op Steve", "chat Steve /lb");
		assertTrue(menu.startsWith("[Steve] opens menu \"Lucky Blocks\"\n"));
		// Slots of the five buttons. The later tests click these numbers, so any change to the
		// main menu layout must be matched there.
		for(String button : List.of("20: LIME_TERRACOTTA x1 \"Create\"", "24: ORANGE_TERRACOTTA x1 \"Edit\"",
				"29: RED_TERRACOTTA x1 \"Delete\"", "33: REDSTONE_BLOCK x1 \"Setting\"", "49: BARRIER x1 \"Close\"")){
			assertTrue(menu.contains(button), button);
		}
	}
	@Test
	void consoleCommandSavesFilesAndRestartsTimer() throws Exception{
		start(null, null);
		run("join Steve", "wait 1");
		Files.delete(DIR.resolve("Config.yml"));
		Files.delete(DIR.resolve("Data.yml"));
		// The deleted files are rewritten. The timer also restarts, so the next spawn comes one
		// second later, not the 899 seconds the first schedule would need.
		assertEquals("Config reloaded\n", run("lb"));
		assertTrue(Files.exists(DIR.resolve("Config.yml")) && Files.exists(DIR.resolve("Data.yml")));
		assertEquals(1, spawns(run("wait 1")));
	}
	@Test
	void createKitStoresRarityAndContentsAndCancelRemovesIt() throws Exception{
		start(null, null);
		// The first click opens Create. In the kit menu a left click on 20 raises the rarity and a
		// right click lowers it, so 0 + 1 + 1 - 1 leaves 1. Slot 22 opens the contents, which get
		// items in slots 3 and 10.
		run(OP_MENU, "click Steve 20", "click Steve 20", "click Steve 20", "click Steve 20 right", "click Steve 22",
				"put Steve 3 DIAMOND 2", "put Steve 10 BREAD");
		assertTrue(run("click Steve 49").contains("opens menu \"Lucky Blocks - Creating new kit of 1\""));
		// Slot 50 returns to the main menu, and only after that is Data.yml read back.
		assertTrue(run("click Steve 50").contains("opens menu \"Lucky Blocks\"\n"));
		FileConfiguration data = file("Data.yml");
		assertEquals(1, data.getInt("Kits.1.rarity"));
		assertEquals(new ItemStack(Material.DIAMOND, 2), data.getItemStack("Kits.1.contents.0"));
		// Contents are stored under keys renumbered from 0 in slot order: slot 3 became 0 and slot
		// 10 became 1.
		assertEquals(Set.of("0", "1"), data.getConfigurationSection("Kits.1.contents").getKeys(false));
		run("click Steve 20", "click Steve 48", "click Steve 20", "click Steve 20", "click Steve 49");
		assertEquals(Set.of("1", "2"), file("Data.yml").getConfigurationSection("Kits").getKeys(false));
		// getInt also gives 0 for a missing key, so this holds whether kit 2 stores a rarity of 0
		// or none at all.
		assertEquals(0, file("Data.yml").getInt("Kits.2.rarity"));
	}
	@Test
	void deleteRemovesClickedKit() throws Exception{
		start(null, KIT + "  '2':\n    rarity: 1\n");
		String menu = last(run(OP_MENU, "click Steve 29", "click Steve 0"));
		// Kit 1 filled slot 0 and was removed. Kit 2 moved into slot 0, and the next item shown
		// sits in slot 45, on the bottom row.
		assertTrue(menu.startsWith("opens menu \"Lucky Blocks - Remover\"\n  0: CHEST x1 \"2\"\n  45:"), menu);
		assertEquals(Set.of("2"), file("Data.yml").getConfigurationSection("Kits").getKeys(false));
		assertTrue(run("click Steve 49").contains("opens menu \"Lucky Blocks\"\n"));
	}
	@Test
	void editKitStepsRarityAndStoresChangedContents() throws Exception{
		start(null, KIT + "      '1': {==: ItemStack, type: BREAD, amount: 1}\n");
		// Opens kit 1 for editing and raises its rarity from 2 to 3.
		run(OP_MENU, "click Steve 24", "click Steve 0", "click Steve 20");
		assertTrue(run("click Steve 22").contains("  0: DIAMOND x2\n  1: BREAD x1\n"));
		// A click on slot 0 with nothing on the cursor takes the diamonds out, and the apples go
		// to slot 5. Going back stores the contents renumbered from 0, and no third entry is
		// written.
		run("click Steve 0", "put Steve 5 APPLE 4", "click Steve 49");
		FileConfiguration data = file("Data.yml");
		assertEquals(3, data.getInt("Kits.1.rarity"));
		assertEquals(List.of(new ItemStack(Material.BREAD, 1), new ItemStack(Material.APPLE, 4)),
				List.of(data.getItemStack("Kits.1.contents.0"), data.getItemStack("Kits.1.contents.1")));
		assertNull(data.get("Kits.1.contents.2"));
		assertTrue(run("click Steve 49").contains("opens menu \"Lucky Blocks - Select kit to edit\""));
	}
	@Test
	void settingsStepAndToggleSaveConfigAndReloadRestartsTimer() throws Exception{
		start(null, null);
		// Slot 20 of the settings menu turns AntiAFK from its default of false to true.
		run(OP_MENU, "click Steve 33", "click Steve 20");
		assertTrue(file("Config.yml").getBoolean("Options.AntiAFK"));
		// One left click on each steps MaxRange from 15 to 16, steps Interval from 15min to 16min
		// and turns LogToConsole off.
		String menu = last(run("click Steve 29", "click Steve 24", "click Steve 22"));
		for(String item : List.of("22: CLOCK x1 \"Log to the console\" [ - false]", "24: CLOCK x1 \"Interval to spawn lucky block\" [ - 16min]",
				"29: COMPASS x1 \"Max range to spawn lucky block\" [ - 16]")){
			assertTrue(menu.contains(item), item);
		}
		FileConfiguration config = file("Config.yml");
		// Once changed, the interval is stored as seconds: 16min is 960.
		assertEquals(List.of(16, 960, false), List.of(config.getInt("Options.MaxRange"), config.getInt("Options.Interval"), config.getBoolean("Options.LogToConsole")));
		// The join in OP_MENU makes the first second bring a spawn. Slot 33 reloads and restarts
		// the timer, so the next second brings another spawn, which prints nothing because console
		// logging is off.
		run("wait 1", "click Steve 33");
		assertEquals("", run("wait 1"));
		assertEquals(2, file("Data.yml").getConfigurationSection("LuckyBlocks").getKeys(false).size());
		assertTrue(run("click Steve 49").contains("opens menu \"Lucky Blocks\"\n"));
	}
	@Test
	void closeClosesMainMenu() throws Exception{
		start(null, null);
		run(OP_MENU);
		assertEquals("[Steve] closes the menu\n", run("click Steve 49"));
		// The menu is closed, so the server refuses any further click.
		assertThrows(IllegalStateException.class, () -> run("click Steve 49"));
	}

	// The rules the jobs rest on

	@Test
	void rarityIsAWeight() throws Exception{
		// Only a and b have a positive rarity; c with 0 and d with -2 must never be drawn.
		start(null, "Kits:\n  a: {rarity: 3}\n  b: {rarity: 1}\n  c: {rarity: 0}\n  d: {rarity: -2}\n");
		int a = 0;
		for(int i = 0; i < 4000; i++){
			String kit = Loader.pl.getRandomKit();
			assertTrue(kit.equals("a") || kit.equals("b"), kit);
			a += kit.equals("a") ? 1 : 0;
		}
		// a should come 3 times in 4, about 3000 draws. The standard deviation is near 27, so
		// bounds of 200 either way leave room for chance.
		assertTrue(a > 2800 && a < 3200, a + " of 4000");
		Loader.d.set("Kits.a.rarity", 0);
		Loader.d.set("Kits.b", null);
		// With only zero and negative rarities left, no kit is returned.
		assertNull(Loader.pl.getRandomKit());
	}
	@Test
	void newNamesNeverTakeOneInUse() throws Exception{
		// Keys are out of order, and the kit names differ from the block names, so each set is
		// checked on its own.
		start(null, "LuckyBlocks: {'3': 0, '1': 0, '2': 0}\nKits: {'2': {}, '1': {}, '4': {}}\n");
		assertFalse(Set.of("1", "2", "3").contains(Loader.createName(0)));
		for(int start : new int[]{0, 3}){
			// Both starting values must skip the used names 1, 2 and 4.
			assertFalse(Set.of("1", "2", "4").contains(new LuckyBlocks().createName(start)));
		}
	}
	@Test
	void clicksKeepRarityMaxRangeAndIntervalInBounds() throws Exception{
		start("Options:\n  MaxRange: 100\n  Interval: 2min\n", "Kits:\n  '1': {rarity: 100}\n  '2': {rarity: 0}\n");
		// Kit 1 at 100 is raised and kit 2 at 0 is lowered; both stay where they were.
		run(OP_MENU, "click Steve 24", "click Steve 0", "click Steve 20", "click Steve 49", "click Steve 1", "click Steve 20 right");
		assertEquals(List.of(100, 0), List.of(Loader.d.getInt("Kits.1.rarity"), Loader.d.getInt("Kits.2.rarity")));
		// MaxRange at 100 is raised and stays at 100. Interval 2min is lowered twice: first to 60
		// seconds, then not below that. The changed interval is saved as a number, which getString
		// reads back as 60.
		run("chat Steve /lb", "click Steve 33", "click Steve 29", "click Steve 24 right", "click Steve 24 right");
		assertEquals(List.of(100, "60"), List.of(Loader.mainc.getInt("Options.MaxRange"), file("Config.yml").getString("Options.Interval")));
		Loader.mainc.set("Options.MaxRange", 0);
		// Lowering MaxRange from 0 leaves it at 0.
		run("chat Steve /lb", "click Steve 33", "click Steve 29 right");
		assertEquals(0, Loader.mainc.getInt("Options.MaxRange"));
	}
	@Test
	void spawnOverAirMovesDownToFirstBlockAndTakesItsPlace() throws Exception{
		start("Options:\n  MaxRange: 1\n", null);
		new Location(Bukkit.getWorld("world"), 0, 63, 0).getBlock().setType(Material.AIR);
		// With y 63 cleared, the block under y 64 is air. The spawn therefore moves down to y 62,
		// the first ground block, and replaces it instead of sitting on top at 63.
		assertTrue(run("join Steve", "wait 1").contains("X:0 Y:62 Z:0"));
		assertEquals(Material.SPONGE, new Location(Bukkit.getWorld("world"), 0, 62, 0).getBlock().getType());
	}
}
