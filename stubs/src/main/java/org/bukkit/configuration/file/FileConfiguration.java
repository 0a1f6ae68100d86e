// Stand-in for the Bukkit API's FileConfiguration: a ConfigurationSection kept as YAML through SnakeYAML.
// A Location or ItemStack is written as a map whose "==" key names its kind, and read back as one.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where FileConfiguration is abstract and YamlConfiguration does the YAML work,
 * this stub is a concrete class that reads and writes YAML itself.
 */
public class FileConfiguration extends ConfigurationSection{
	public String saveToString(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(toYaml(this));
	}
	public void loadFromString(String text){
		if(new Yaml().load(text) instanceof Map<?, ?> map){
			map.forEach((key, value) -> set(String.valueOf(key), fromYaml(value)));
		}
	}
	private static Object toYaml(Object value){
		Map<String, Object> map = new LinkedHashMap<>();
		if(value instanceof ConfigurationSection s){
			for(String key : s.getKeys(false)){
				map.put(key, toYaml(s.get(key)));
			}
		}else if(value instanceof Location l){
			// Unlike Bukkit's Location serialization, yaw and pitch are neither written nor read
			// back.
			map.put("==", "Location");
			map.put("world", l.getWorld().toString());
			map.put("x", l.getX());
			map.put("y", l.getY());
			map.put("z", l.getZ());
		}else if(value instanceof ItemStack item){
			map.put("==", "ItemStack");
			map.put("type", item.type().name());
			map.put("amount", item.amount());
			map.put("name", item.name());
			map.put("lore", item.lore());
			map.values().removeIf(v -> v == null);
		}else{
			return value;
		}
		return map;
	}
	@SuppressWarnings("unchecked")
	private static Object fromYaml(Object value){
		if(!(value instanceof Map<?, ?> map)){
			return value;
		}
		if("Location".equals(map.get("=="))){
			return new Location(Bukkit.getWorld((String) map.get("world")), ((Number) map.get("x")).doubleValue(),
					((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
		}
		if("ItemStack".equals(map.get("=="))){
			return new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(),
					(String) map.get("name"), (List<String>) map.get("lore"));
		}
		ConfigurationSection section = new ConfigurationSection();
		map.forEach((key, v) -> section.set(String.valueOf(key), fromYaml(v)));
		return section;
	}
}
