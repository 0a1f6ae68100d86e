// Stand-in for the Bukkit API's Player: stands somewhere, may fly, may be an op, may have a menu open.
// What a player is told is printed as "[name] text".
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender{
	private final String name;
	private final Location location;
	private boolean op, flying;
	private InventoryView view;

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}
	public String getName(){
		return name;
	}
	@Override
	public void sendMessage(String message){
		Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
	}
	@Override
	public boolean hasPermission(String permission){
		return op;
	}
	public void setOp(boolean op){
		this.op = op;
	}
	public Location getLocation(){
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}
	public boolean isFlying(){
		return flying;
	}
	public void setFlying(boolean flying){
		this.flying = flying;
	}
	public InventoryView getOpenInventory(){
		return view;
	}
	public InventoryView openInventory(Inventory inventory){
		view = new InventoryView(this, inventory);
		sendMessage("opens " + inventory);
		return view;
	}
	public void closeInventory(){
		view = null;
		sendMessage("closes the menu");
	}
}
