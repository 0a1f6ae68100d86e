// Stand-in for the Bukkit API's Material: the names the plug-in uses, the ground and a few kit items.
package org.bukkit;

public enum Material{
	AIR, GRASS_BLOCK, SPONGE, BARRIER, LIME_TERRACOTTA, RED_TERRACOTTA, ORANGE_TERRACOTTA, REDSTONE_BLOCK,
	REDSTONE, CHEST, WHEAT_SEEDS, EMERALD_BLOCK, ENDER_EYE, COMPASS, CLOCK, BLACK_STAINED_GLASS_PANE,
	DIAMOND, IRON_INGOT, GOLD_INGOT, BREAD, APPLE;

	public static Material matchMaterial(String name){
		try{
			return valueOf(name.toUpperCase());
		}catch(IllegalArgumentException e){
			return null;
		}
	}
}
