// Stand-in for the Bukkit API's InventoryView: the menu a player has open.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView{
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top){
		this.player = player;
		this.top = top;
	}
	public Inventory getTopInventory(){
		return top;
	}
	public void close(){
		player.closeInventory();
	}
}
