// Stand-in for a Bukkit World: flat, ground from its minimum height, y -64, up to y 63 and air above until a block is set.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class World{
	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final Map<Location, List<ItemStack>> items = new HashMap<>();

	World(String name){
		this.name = name;
	}
	public Material getType(int x, int y, int z){
		return blocks.getOrDefault(List.of(x, y, z), y < 64 ? Material.GRASS_BLOCK : Material.AIR);
	}
	public int getMinHeight(){
		return -64;
	}
	public void setType(int x, int y, int z, Material type){
		blocks.put(List.of(x, y, z), type);
	}
	public void dropItem(Location l, ItemStack item){
		items.computeIfAbsent(l, k -> new ArrayList<>()).add(item);
		Bukkit.getConsoleSender().sendMessage(item + " dropped at " + name + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
	}
	@Override
	public String toString(){
		return name;
	}
}
