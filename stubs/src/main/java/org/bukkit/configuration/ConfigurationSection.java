// Stand-in for the Bukkit API's ConfigurationSection: values under dotted paths, sections nested.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection{
	private final Map<String, Object> map = new LinkedHashMap<>();

	public Object get(String path){
		int dot = path.indexOf('.');
		if(dot < 0){
			return map.get(path);
		}
		return map.get(path.substring(0, dot)) instanceof ConfigurationSection s ? s.get(path.substring(dot + 1)) : null;
	}
	public void set(String path, Object value){
		int dot = path.indexOf('.');
		if(dot < 0){
			if(value == null){
				map.remove(path);
			}else{
				map.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		if(!(map.get(key) instanceof ConfigurationSection)){
			if(value == null){
				return;
			}
			map.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) map.get(key)).set(path.substring(dot + 1), value);
	}
	/**
	 * deep is ignored and only direct keys come back, unlike Bukkit, where true also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep){
		return new LinkedHashSet<>(map.keySet());
	}
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}
	public int getInt(String path){
		return get(path) instanceof Number n ? n.intValue() : 0;
	}
	public boolean getBoolean(String path){
		return get(path) instanceof Boolean b && b;
	}
	public ItemStack getItemStack(String path){
		return get(path) instanceof ItemStack item ? item : null;
	}
	public ConfigurationSection getConfigurationSection(String path){
		return get(path) instanceof ConfigurationSection s ? s : null;
	}
}
