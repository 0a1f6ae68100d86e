/*
 * Serves the lucky-block command: a player with the TheLuckyBlocks.Menu permission gets a 54-slot
 * chest menu, and any non-player sender reloads the configs instead. Every screen is rebuilt from
 * scratch by its open method through TheAPI's GUI builder. Each button carries Runnables that
 * write to Loader.d (kits under "Kits.<name>", with ".rarity" and ".contents.<index>") or to
 * Loader.mainc (the "Options." keys), save the matching file, and then reopen a screen so the
 * shown values are read again. Border or bottom-row panes are laid down before the buttons, so a
 * button at 49 takes that pane's slot.
 */
package me.Seldaro.LuckyBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.Seldaro.GUICreatorAPI;
import me.Seldaro.GUICreatorAPI.Options;
import me.Seldaro.ItemCreatorAPI;
import me.Seldaro.TheAPI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LuckyBlocks implements CommandExecutor  {
	/**
	 * Collects only the direct child keys of "Kits"; nested keys such as rarity or contents are
	 * not included. When no "Kits" section exists, the list is empty.
	 */
	public static List<String> getKitNames(){
		List<String> list = new ArrayList<String>();
		if(Loader.d.getConfigurationSection("Kits") != null)
		for(String s : Loader.d.getConfigurationSection("Kits").getKeys(false)) {
			list.add(s);
		}else
		return list;
		return list;
	}
	/**
	 * Both files are saved first, then Loader.stop and Loader.running are called in that order, so
	 * changes made through the menus are written before that pair runs.
	 */
	void reloadConfig() {
		Loader.data.save();
		Loader.main.save();
		Loader.stop();
		Loader.running();	
	}

	// Returns the first numeric kit name above i that is not taken yet
	String createName(int i) {
		// The search starts one above the argument. With kits "1" and "2", createName(2) gives
		// "3". On a match it recurses with the taken number, and that call starts one above it.
		i = i + 1;
		String name = i+"";
		// The list is fetched again on each call, so a recursive call sees the same names. Keys
		// are unique, so at most one name can match a given number. Non-numeric kit names never
		// match here, but they still count in the size that open passes in.
		if(!getKitNames().isEmpty()) {
			for(String s : getKitNames()) {
				if(s.equals(i+"")) {
					name = createName(i);
				}
			}
			return name;
		}else
		return name;
	}
	/**
	 * Always returns true, so Bukkit never prints the command's usage text. Only players go
	 * through the permission check; any other sender reaches the reload branch without one.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			if(sender.hasPermission("TheLuckyBlocks.Menu")) {
				
				open((Player) sender);
				return true;
			}else {
				TheAPI.getPlayerAPI((Player) sender).msg("&cYou don't have permission &4TheLuckyBlocks.Menu &cto do that!");
			}
			return true;
		}else {
			reloadConfig();
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aConfig reloaded"));
			return true;
		}
	}
	/**
	 * Builds a display item through the item API. The overload below also sets a lore list, which
	 * the menus use to show current values.
	 */
	ItemStack createItem(String name, Material m) {
		ItemCreatorAPI item = TheAPI.getItemCreatorAPI(m);
		item.setDisplayName(name);
		return item.create();
	}
	ItemStack createItem(String name, Material m,  List<String> lore) {
		ItemCreatorAPI item = TheAPI.getItemCreatorAPI(m);
		item.setLore(lore);
		item.setDisplayName(name);
		return item.create();
	}
	/**
	 * Main menu: Create at 20, Edit at 24, Delete at 29 and Setting at 33 sit in the interior left
	 * free by fillBorder, and Close takes the bottom-centre slot.
	 */
	void open(Player player) {
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks");
		gui.setSize(54);
		fillBorder(gui);
		HashMap<Options, Object> back = new HashMap<Options, Object>();
		back.put(Options.CANT_BE_TAKEN, true);
		back.put(Options.CANT_PUT_ITEM, true);
		back.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				player.getOpenInventory().close();
			}
		});
		gui.setItem(49, createItem("&cClose", Material.BARRIER), back);
	
		HashMap<Options, Object> create = new HashMap<Options, Object>();
		create.put(Options.CANT_BE_TAKEN, true);
		create.put(Options.CANT_PUT_ITEM, true);
		create.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				// The name is computed at click time, not when the menu is built. With no kits,
				// createName(0) gives "1". With kits "1" and "3", the size is 2 and createName(2)
				// tries 3, finds it taken, and returns "4".
				openCreate(player, createName(getKitNames().size()));
			}
		});
		gui.setItem(20, createItem("&aCreate", Material.LIME_TERRACOTTA), create);
		
		HashMap<Options, Object> delete = new HashMap<Options, Object>();
		delete.put(Options.CANT_BE_TAKEN, true);
		delete.put(Options.CANT_PUT_ITEM, true);
		delete.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				openDelete(player);
			}
		});
		gui.setItem(29, createItem("&cDelete", Material.RED_TERRACOTTA), delete);
		
		HashMap<Options, Object> edit = new HashMap<Options, Object>();
		edit.put(Options.CANT_BE_TAKEN, true);
		edit.put(Options.CANT_PUT_ITEM, true);
		edit.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				openEdit(player);
			}
		});
		gui.setItem(24, createItem("&6Edit", Material.ORANGE_TERRACOTTA), edit);
		
		HashMap<Options, Object> setting = new HashMap<Options, Object>();
		setting.put(Options.CANT_BE_TAKEN, true);
		setting.put(Options.CANT_PUT_ITEM, true);
		setting.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				openSetting(player);
			}
		});
		gui.setItem(33, createItem("&8Setting", Material.REDSTONE_BLOCK), setting);
		gui.open();
	}
	
	/**
	 * Lists one chest per kit. Kits are placed with addItem after the bottom row is filled, so
	 * they land in the free upper slots.
	 */
	void openDelete(Player player) {
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &cRemover");
		gui.setSize(54);
		fillBottomRow(gui);
		if(!getKitNames().isEmpty())
		for(String s : getKitNames()) {
			final String kit = s;
			HashMap<Options, Object> create = new HashMap<Options, Object>();
			create.put(Options.CANT_BE_TAKEN, true);
			create.put(Options.CANT_PUT_ITEM, true);
			create.put(Options.RUNNABLE, new Runnable() {
				public void run() {
					// Setting the path to null removes the whole kit, including its rarity and
					// contents. The menu is then reopened so the removed kit disappears from the
					// list.
					Loader.d.set("Kits." + kit, null);
					Loader.data.save();
					openDelete(player);
				}
			});
			gui.addItem(createItem("&a" + kit, Material.CHEST), create);
		}
		HashMap<Options, Object> back = new HashMap<Options, Object>();
		back.put(Options.CANT_BE_TAKEN, true);
		back.put(Options.CANT_PUT_ITEM, true);
		back.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				open(player);
			}
		});
		gui.setItem(49, createItem("&cBack", Material.BARRIER), back);
		gui.open();
	}
	/**
	 * Same layout as the delete screen, but a click opens that kit's editor instead of removing
	 * it.
	 */
	void openEdit(Player player) {
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &6Select kit to edit");
		gui.setSize(54);
		fillBottomRow(gui);
		if(!getKitNames().isEmpty())
		for(String s : getKitNames()) {
			final String kit = s;
			HashMap<Options, Object> create = new HashMap<Options, Object>();
			create.put(Options.CANT_BE_TAKEN, true);
			create.put(Options.CANT_PUT_ITEM, true);
			create.put(Options.RUNNABLE, new Runnable() {
				public void run() {
					openEditKit(player, kit);
					return;
				}
			});

			gui.addItem(createItem("&a" + kit, Material.CHEST), create);
		}

		HashMap<Options, Object> back = new HashMap<Options, Object>();
		back.put(Options.CANT_BE_TAKEN, true);
		back.put(Options.CANT_PUT_ITEM, true);
		back.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				open(player);
			}
		});
		gui.setItem(49, createItem("&cBack", Material.BARRIER), back);
		gui.open();
	}
	
	void openEditKit(Player player, String kit) {
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &6Editing kit " + kit);
		gui.setSize(54);
		fillBorder(gui);
		// getInt yields 0 when the kit has no rarity. The value is captured once when the menu is
		// built; each click reopens the menu, so the next click sees the updated number.
		final int rarity = Loader.d.getInt("Kits." + kit+".rarity");
		

		HashMap<Options, Object> create = new HashMap<Options, Object>();
		create.put(Options.CANT_BE_TAKEN, true);
		create.put(Options.CANT_PUT_ITEM, true);
		create.put(Options.RUNNABLE_LEFT_CLICK, new Runnable() {
			public void run() {
				// Left click raises the rarity one step and stops at 100; for example, 99 becomes
				// 100 and a further left click does nothing. The right-click handler below lowers
				// it and stops at 0.
				if(rarity != 100) {
				Loader.d.set("Kits." + kit + ".rarity", rarity + 1);
				Loader.data.save();
				openEditKit(player, kit);
				return;
				}
			}
		});
		create.put(Options.RUNNABLE_RIGHT_CLICK, new Runnable() {
			public void run() {
				if(rarity > 0) {
				Loader.d.set("Kits." + kit + ".rarity", rarity - 1);
				Loader.data.save();
				openEditKit(player, kit);
				return;
				}
			}
		});
		gui.setItem(20, createItem("&9Rarity",  Material.WHEAT_SEEDS,Arrays.asList("&7 - " + rarity)), create);
		
		HashMap<Options, Object> contents = new HashMap<Options, Object>();
		contents.put(Options.CANT_BE_TAKEN, true);
		contents.put(Options.CANT_PUT_ITEM, true);
		contents.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				openEditKitContents(player, kit);
			}
		});
		gui.setItem(22, createItem("&6Contents",  Material.CHEST), contents);
		
		HashMap<Options, Object> save = new HashMap<Options, Object>();
		save.put(Options.CANT_BE_TAKEN, true);
		save.put(Options.CANT_PUT_ITEM, true);
		save.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				// Rarity and contents are already saved on each change, so this only saves once
				// more and returns to the kit list.
				Loader.data.save();
				openEdit(player);
			}
		});
		gui.setItem(49, createItem("&aSave",  Material.EMERALD_BLOCK), save);
		
		gui.open();
	}
	
	/**
	 * The chest is filled with the kit's stored stacks, and the player rearranges them; Save then
	 * replaces the stored list with whatever is in the chest.
	 */
	void openEditKitContents(Player player, String kit) {
		
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &6Editing contents of kit " + kit);
		gui.setSize(54);
		fillBottomRow(gui);
		
		// getString is non-null whenever anything is stored at the contents path, which keeps
		// getConfigurationSection in the next line from returning null for a kit without contents.
		if(Loader.d.getString("Kits." + kit + ".contents") != null)
			for (String s : Loader.d.getConfigurationSection("Kits." + kit + ".contents").getKeys(false)) {
				gui.addItem(Loader.d.getItemStack("Kits." + kit + ".contents." + s));
			}

		HashMap<Options, Object> set = new HashMap<Options, Object>();
		set.put(Options.CANT_BE_TAKEN, true);
		set.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				
					// Drop the filler panes of the bottom row before storing the rest
					for(int i = 45; i<53; i++) {
						// Inventory.remove takes out every stack equal to the given one, not just
						// that slot. So the pane taken from slot 45 also clears the identical
						// panes, including slot 53, which the loop never reaches. The stack at 49
						// is the Save button, and it is removed as well.
						player.getOpenInventory().getTopInventory().remove(player.getOpenInventory().getTopInventory().getItem(i));
					}
					int loopi = 0;
					// The old list is cleared first so that removed items do not remain. The
					// remaining stacks are then renumbered from 0 with no gaps: items in slots 0,
					// 3 and 7 become contents.0, .1 and .2.
					Loader.d.set("Kits." + kit + ".contents", null);
					for (final ItemStack item : player.getOpenInventory().getTopInventory().getStorageContents())
						if (item != null) {
							Loader.d.set("Kits." + kit + ".contents." + loopi, item);
							loopi++;
							
						}
					Loader.data.save();
					openEditKit(player, kit);
					
			}
		});
		
		gui.setItem(49, createItem("&aSave",  Material.EMERALD_BLOCK), set);
		gui.open();
		
	}
	
	/**
	 * Works like the kit editor, but each rarity click writes to the file straight away and
	 * reopens this screen with the same name. So the kit may already exist before Save is pressed.
	 */
	void openCreate(Player player, String kit) {
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &6Creating new kit of " + kit);
		gui.setSize(54);
		fillBorder(gui);
		// For a new name nothing is stored yet, so this reads 0.
		final int rarity = Loader.d.getInt("Kits." + kit + ".rarity");
		

		HashMap<Options, Object> create = new HashMap<Options, Object>();
		create.put(Options.CANT_BE_TAKEN, true);
		create.put(Options.CANT_PUT_ITEM, true);
		create.put(Options.RUNNABLE_LEFT_CLICK, new Runnable() {
			public void run() {
				if(rarity != 100) {
				Loader.d.set("Kits." + kit + ".rarity", rarity + 1);
				Loader.data.save();
				openCreate(player, kit);
				return;
				}
			}
		});
		create.put(Options.RUNNABLE_RIGHT_CLICK, new Runnable() {
			public void run() {
				if(rarity > 0) {
				Loader.d.set("Kits." + kit + ".rarity", rarity - 1);
				Loader.data.save();
				openCreate(player, kit);
				return;
				}
			}
		});
		gui.setItem(20, createItem("&9Rarity",  Material.WHEAT_SEEDS,Arrays.asList("&7 - " + rarity)), create);
		
		HashMap<Options, Object> contents = new HashMap<Options, Object>();
		contents.put(Options.CANT_BE_TAKEN, true);
		contents.put(Options.CANT_PUT_ITEM, true);
		
		contents.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				openCreateContents(player, kit);
			}
		});
		gui.setItem(22, createItem("&6Contents",  Material.CHEST), contents);
		
		HashMap<Options, Object> save = new HashMap<Options, Object>();
		save.put(Options.CANT_BE_TAKEN, true);
		save.put(Options.CANT_PUT_ITEM, true);
		save.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				// A kit only appears in getKitNames once something is stored under it. Writing
				// rarity 0 when none is set lets a kit saved without any clicks be listed; a kit
				// whose rarity was already changed keeps its value.
				if(Loader.d.getString("Kits." + kit + ".rarity") == null) {
				Loader.d.set("Kits." + kit + ".rarity",0);
				Loader.data.save();
				}
				open(player);
			}
		});
		// Both Save slots share the same option map and sit on either side of Cancel at 49.
		gui.setItem(50, createItem("&aSave",  Material.EMERALD_BLOCK), save);
		gui.setItem(48, createItem("&aSave",  Material.EMERALD_BLOCK), save);
		HashMap<Options, Object> cancel = new HashMap<Options, Object>();
		cancel.put(Options.CANT_BE_TAKEN, true);
		cancel.put(Options.CANT_PUT_ITEM, true);
		cancel.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				// Cancel removes the whole kit path, discarding any rarity or contents saved while
				// the kit was being created.
				Loader.d.set("Kits." + kit, null);
				Loader.data.save();
				open(player);
			}
		});
		gui.setItem(49, createItem("&cCancel",  Material.BARRIER), cancel);
		
		gui.open();
	}

	
	/**
	 * Mirrors the contents editor, but Save returns to the creation screen instead of the edit
	 * screen.
	 */
	void openCreateContents(Player player, String kit) {
		
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &aAdding contetnts to kit " + kit);
		gui.setSize(54);
		fillBottomRow(gui);
		
		if(Loader.d.getString("Kits." + kit + ".contents") != null)
			for (String s : Loader.d.getConfigurationSection("Kits." + kit + ".contents").getKeys(false)) {
				gui.addItem(Loader.d.getItemStack("Kits." + kit + ".contents." + s));
			}

		HashMap<Options, Object> set = new HashMap<Options, Object>();
		set.put(Options.CANT_BE_TAKEN, true);
		set.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				
					// Drop the filler panes of the bottom row before storing the rest
					for(int i = 45; i<53; i++) {
						player.getOpenInventory().getTopInventory().remove(player.getOpenInventory().getTopInventory().getItem(i));
					}
					int loopi = 0;
					Loader.d.set("Kits." + kit + ".contents", null);
					for (final ItemStack item : player.getOpenInventory().getTopInventory().getStorageContents())
						if (item != null) {
							Loader.d.set("Kits." + kit + ".contents." + loopi, item);
							loopi++;
							
						}
					Loader.data.save();
					openCreate(player, kit);
					
			}
		});
		
		gui.setItem(49, createItem("&aSave",  Material.EMERALD_BLOCK), set);
		gui.open();
		
	}
	
	void openSetting(Player player) {
		GUICreatorAPI gui = TheAPI.getGUICreatorAPI(player);
		gui.setTitle("&6Lucky Blocks &7- &8Setting");
		gui.setSize(54);
		fillBorder(gui);
		
		
		HashMap<Options, Object> antiAfk = new HashMap<Options, Object>();
		antiAfk.put(Options.CANT_BE_TAKEN, true);
		antiAfk.put(Options.CANT_PUT_ITEM, true);
		antiAfk.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				// getBoolean gives false for a missing key, so the first click stores true.
				Loader.mainc.set("Options.AntiAFK", !Loader.mainc.getBoolean("Options.AntiAFK"));
				Loader.main.save();
				openSetting(player);
				return;
			}
		});
		
		String afk = Loader.mainc.getBoolean("Options.AntiAFK") + "";
		gui.setItem(20, createItem("&cAntiAFK",  Material.REDSTONE,Arrays.asList("&7 - " + afk, "&cRequired ServerControlReloaded plugin")), antiAfk);
		
		HashMap<Options, Object> reload = new HashMap<Options, Object>();
		reload.put(Options.CANT_BE_TAKEN, true);
		reload.put(Options.CANT_PUT_ITEM, true);
		reload.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				// Reloads without reopening any menu.
				reloadConfig();
			}
		});
		gui.setItem(33, createItem("&2Reload configs",  Material.ENDER_EYE,Arrays.asList("&7Click to reload configs and timer")), reload);
		
		// Range is read once when the menu is built. Left click adds one up to 100 and right click
		// removes one down to 0, and each click reopens the menu to show the new value.
		final int range = Loader.mainc.getInt("Options.MaxRange");
		

		HashMap<Options, Object> rangeEdit = new HashMap<Options, Object>();
		rangeEdit.put(Options.CANT_BE_TAKEN, true);
		rangeEdit.put(Options.CANT_PUT_ITEM, true);
		rangeEdit.put(Options.RUNNABLE_LEFT_CLICK, new Runnable() {
			public void run() {
				if(range != 100) {
				Loader.mainc.set("Options.MaxRange", range + 1);
				Loader.main.save();
				openSetting(player);
				return;
				}
			}
		});
		rangeEdit.put(Options.RUNNABLE_RIGHT_CLICK, new Runnable() {
			public void run() {
				if(range > 0) {
				Loader.mainc.set("Options.MaxRange", range - 1);
				Loader.main.save();
				openSetting(player);
				return;
				}
			}
		});
		gui.setItem(29, createItem("&9Max range to spawn lucky block",  Material.COMPASS,Arrays.asList("&7 - " + range)), rangeEdit);
		
		
		// The stored text is parsed into a number by TheAPI's time converter and turned back into
		// text for the lore below.
		final long interval = TheAPI.getTimeConventorAPI().getTimeFromString(Loader.mainc.getString("Options.Interval"));
		

		HashMap<Options, Object> intervalEdit = new HashMap<Options, Object>();
		intervalEdit.put(Options.CANT_BE_TAKEN, true);
		intervalEdit.put(Options.CANT_PUT_ITEM, true);
		intervalEdit.put(Options.RUNNABLE_LEFT_CLICK, new Runnable() {
			public void run() {
				// No upper bound applies when adding. The value is written back as a number rather
				// than the original text; getString returns that number's text on the next open.
				Loader.mainc.set("Options.Interval", interval + 60L);
				Loader.main.save();
				openSetting(player);
			}
		});
		intervalEdit.put(Options.RUNNABLE_RIGHT_CLICK, new Runnable() {
			public void run() {
				// Subtraction only happens above 60: 90 becomes 30, and at 60 or below the click
				// does nothing.
				if(interval > 60L) {
				Loader.mainc.set("Options.Interval", interval - 60L);
				Loader.main.save();
				openSetting(player);
				return;
				}
			}
		});
		HashMap<Options, Object> log = new HashMap<Options, Object>();
		log.put(Options.CANT_BE_TAKEN, true);
		log.put(Options.CANT_PUT_ITEM, true);
		log.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				Loader.mainc.set("Options.LogToConsole", !Loader.mainc.getBoolean("Options.LogToConsole"));
				Loader.main.save();
				openSetting(player);
				return;
			}
		});
		gui.setItem(22, createItem("&eLog to the console",  Material.CLOCK,Arrays.asList("&7 - " + Loader.mainc.getBoolean("Options.LogToConsole"))), log);
		gui.setItem(24, createItem("&6Interval to spawn lucky block",  Material.CLOCK,Arrays.asList("&7 - " + TheAPI.getTimeConventorAPI().setTimeToString(interval))), intervalEdit);
		HashMap<Options, Object> back = new HashMap<Options, Object>();
		back.put(Options.CANT_BE_TAKEN, true);
		back.put(Options.CANT_PUT_ITEM, true);
		back.put(Options.RUNNABLE, new Runnable() {
			public void run() {
				open(player);
			}
		});
		gui.setItem(49, createItem("&cBack", Material.BARRIER), back);
		gui.open();
	}
	
	/**
	 * Covers slots 45 to 53, the sixth row of the 54-slot chest. The panes get CANT_BE_TAKEN but
	 * not CANT_PUT_ITEM.
	 */
	void fillBottomRow(GUICreatorAPI gui) {
		HashMap<Options, Object> notake = new HashMap<Options, Object>();
		notake.put(Options.CANT_BE_TAKEN, true);
	
	ItemStack item = createItem(" ", Material.BLACK_STAINED_GLASS_PANE);
		gui.setItem(45, item, notake);
		gui.setItem(46, item, notake);
		gui.setItem(47, item, notake);
		gui.setItem(48, item, notake);
		gui.setItem(49, item, notake);
		gui.setItem(50, item, notake);
		gui.setItem(51, item, notake);
		gui.setItem(52, item, notake);
		gui.setItem(53, item, notake);
	}
	
	
	/**
	 * Frames the chest: the top row 0-8, the left column 9/18/27/36, the right column 17/26/35/44
	 * and the bottom row 45-53. This leaves 4 rows of 7 interior slots (10-16, 19-25, 28-34,
	 * 37-43) for the buttons.
	 */
	void fillBorder(GUICreatorAPI gui) {
		HashMap<Options, Object> notake = new HashMap<Options, Object>();
		notake.put(Options.CANT_BE_TAKEN, true);
	
	ItemStack item = createItem(" ", Material.BLACK_STAINED_GLASS_PANE);
		gui.setItem(0, item, notake);
		gui.setItem(1, item, notake);
		gui.setItem(2, item, notake);
		gui.setItem(3, item, notake);
		gui.setItem(4, item, notake);
		
		gui.setItem(5, item, notake);
		
		gui.setItem(6, item, notake);
		gui.setItem(7, item, notake);
		
		gui.setItem(8, item, notake);
		
		gui.setItem(9, item, notake);
		
		
		gui.setItem(17, item, notake);
		
		
		gui.setItem(18, item, notake);
		
		
		gui.setItem(26, item, notake);
		
		
		gui.setItem(27, item, notake);
		
		
		gui.setItem(35, item, notake);
		
		
		gui.setItem(36, item, notake);
		
		
		gui.setItem(44, item, notake);
		
		
		gui.setItem(45, item, notake);
		gui.setItem(46, item, notake);
		gui.setItem(47, item, notake);
		gui.setItem(48, item, notake);
		gui.setItem(49, item, notake);
		gui.setItem(50, item, notake);
		gui.setItem(51, item, notake);
		gui.setItem(52, item, notake);
		gui.setItem(53, item, notake);
	}
	
}
