// Stand-in for the Bukkit API's Inventory: a titled menu of numbered slots.
package org.bukkit.inventory;

/**
 * Bukkit's Inventory is an interface obtained through Bukkit.createInventory, while this stub is a
 * class built directly.
 */
public class Inventory{
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title){
		this.title = title;
		items = new ItemStack[size];
	}
	public ItemStack getItem(int slot){
		return items[slot];
	}
	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
	public void remove(ItemStack item){
		for(int i = 0; i < items.length; i++){
			if(item != null && item.equals(items[i])){
				items[i] = null;
			}
		}
	}
	public ItemStack[] getStorageContents(){
		return items.clone();
	}
	public int firstEmpty(){
		for(int i = 0; i < items.length; i++){
			if(items[i] == null){
				return i;
			}
		}
		return -1;
	}
	@Override
	public String toString(){
		StringBuilder text = new StringBuilder("menu \"" + title + "\"");
		for(int i = 0; i < items.length; i++){
			if(items[i] != null){
				text.append("\n  ").append(i).append(": ").append(items[i]);
			}
		}
		return text.toString();
	}
}
