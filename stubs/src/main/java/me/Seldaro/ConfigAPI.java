// Stand-in for the me.Seldaro library's ConfigAPI: one YAML file, plugins/<folder>/<name>.yml under
// the working directory, with a header and defaults.
package me.Seldaro;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigAPI{
	private final Path file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header = "";
	private FileConfiguration config = new FileConfiguration();

	ConfigAPI(String folder, String name){
		file = Path.of("plugins", folder, name + ".yml");
	}
	public void setHeader(String header){
		this.header = header;
	}
	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}
	/** Reads the file when it is there, adds each default it lacks and writes it. */
	public void create(){
		config = new FileConfiguration();
		try{
			if(Files.exists(file)){
				config.loadFromString(Files.readString(file));
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		defaults.forEach((path, value) -> {
			if(config.get(path) == null){
				config.set(path, value);
			}
		});
		save();
	}
	public FileConfiguration getConfig(){
		return config;
	}
	public void save(){
		StringBuilder text = new StringBuilder();
		header.lines().forEach(line -> text.append("# ").append(line).append('\n'));
		try{
			Files.createDirectories(file.getParent());
			Files.writeString(file, text + config.saveToString());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
