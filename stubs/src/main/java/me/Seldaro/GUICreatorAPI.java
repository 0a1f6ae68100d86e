// Stand-in for the me.Seldaro library's GUICreatorAPI: a chest menu for one player whose slots carry
// Options for clicks and puts.
package me.Seldaro;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUICreatorAPI implements Listener{
	public enum Options{
		CANT_BE_TAKEN, CANT_PUT_ITEM, RUNNABLE, RUNNABLE_LEFT_CLICK, RUNNABLE_RIGHT_CLICK
	}

	private final Player player;
	private final Map<Integer, Map<Options, Object>> options = new HashMap<>();
	private String title = "";
	private Inventory inventory;

	GUICreatorAPI(Player player){
		this.player = player;
	}
	public void setTitle(String title){
		this.title = TheAPI.colorize(title);
	}
	/** Call after setTitle and before the items are set. */
	public void setSize(int size){
		inventory = new Inventory(size, title);
	}
	public void setItem(int slot, ItemStack item, Map<Options, Object> options){
		inventory.setItem(slot, item);
		this.options.put(slot, options);
	}
	public void addItem(ItemStack item){
		addItem(item, Map.of());
	}
	public void addItem(ItemStack item, Map<Options, Object> options){
		setItem(inventory.firstEmpty(), item, options);
	}
	public void open(){
		Bukkit.getPluginManager().registerEvents(this, null);
		player.openInventory(inventory);
	}
	@EventHandler
	public void onClick(InventoryClickEvent e){
		if(e.getWhoClicked() != player || player.getOpenInventory() == null || player.getOpenInventory().getTopInventory() != inventory){
			return;
		}
		Map<Options, Object> o = options.getOrDefault(e.getRawSlot(), Map.of());
		if(e.getCursor() != null){
			e.setCancelled(Boolean.TRUE.equals(o.get(Options.CANT_PUT_ITEM)));
			return;
		}
		e.setCancelled(Boolean.TRUE.equals(o.get(Options.CANT_BE_TAKEN)));
		for(Options run : new Options[]{Options.RUNNABLE, e.isRightClick() ? Options.RUNNABLE_RIGHT_CLICK : Options.RUNNABLE_LEFT_CLICK}){
			if(o.get(run) instanceof Runnable r){
				r.run();
			}
		}
	}
}
