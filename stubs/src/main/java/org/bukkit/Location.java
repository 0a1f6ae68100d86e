// Stand-in for the Bukkit API's Location: a point in a World.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

/**
 * Has no yaw or pitch, unlike a Bukkit Location, whose equals also compares them.
 */
public class Location{
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld(){
		return world;
	}
	public double getX(){
		return x;
	}
	public double getY(){
		return y;
	}
	public double getZ(){
		return z;
	}
	public int getBlockX(){
		return (int) Math.floor(x);
	}
	public int getBlockY(){
		return (int) Math.floor(y);
	}
	public int getBlockZ(){
		return (int) Math.floor(z);
	}
	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	public Block getBlock(){
		return new Block(world, getBlockX(), getBlockY(), getBlockZ());
	}
	@Override
	public boolean equals(Object o){
		return o instanceof Location l && l.world == world && l.x == x && l.y == y && l.z == z;
	}
	@Override
	public int hashCode(){
		return Objects.hash(world, x, y, z);
	}
}
