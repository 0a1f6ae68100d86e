// Stand-in for the Bukkit API's Block: one block position of a World.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block{
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Material getType(){
		return world.getType(x, y, z);
	}
	public void setType(Material type){
		world.setType(x, y, z, type);
	}
	public World getWorld(){
		return world;
	}
	public Location getLocation(){
		return new Location(world, x, y, z);
	}
	/**
	 * Any non-air block drops one of itself, unlike Bukkit, where drops follow the block's loot
	 * rules.
	 */
	public Collection<ItemStack> getDrops(){
		Collection<ItemStack> drops = new ArrayList<>();
		if(getType() != Material.AIR){
			drops.add(new ItemStack(getType(), 1));
		}
		return drops;
	}
}
