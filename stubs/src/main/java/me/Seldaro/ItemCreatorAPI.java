// Stand-in for the me.Seldaro library's ItemCreatorAPI: builds an ItemStack with a colorized name and lore.
package me.Seldaro;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemCreatorAPI{
	private final Material material;
	private String name;
	private List<String> lore;

	ItemCreatorAPI(Material material){
		this.material = material;
	}
	public void setDisplayName(String name){
		this.name = TheAPI.colorize(name);
	}
	public void setLore(List<String> lore){
		this.lore = lore.stream().map(TheAPI::colorize).toList();
	}
	public ItemStack create(){
		return new ItemStack(material, 1, name, lore);
	}
}
