// Stand-in for the Bukkit API's InventoryClickEvent: a click on a slot of an open menu, or a put of
// the item on the cursor into it.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event{
	private final Player who;
	private final int slot;
	private final boolean right;
	private final ItemStack cursor;

	public InventoryClickEvent(Player who, int slot, boolean right, ItemStack cursor){
		this.who = who;
		this.slot = slot;
		this.right = right;
		this.cursor = cursor;
	}
	public Player getWhoClicked(){
		return who;
	}
	public int getRawSlot(){
		return slot;
	}
	public boolean isRightClick(){
		return right;
	}
	public ItemStack getCursor(){
		return cursor;
	}
}
