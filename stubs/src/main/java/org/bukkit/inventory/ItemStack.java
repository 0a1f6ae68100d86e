// Stand-in for the Bukkit API's ItemStack: a type, an amount, a display name and lore.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;

public record ItemStack(Material type, int amount, String name, List<String> lore){
	public ItemStack(Material type, int amount){
		this(type, amount, null, null);
	}
	@Override
	public String toString(){
		return type + " x" + amount + (name == null ? "" : " \"" + name + "\"") + (lore == null ? "" : " " + lore);
	}
}
