// Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, named by its plugin.yml.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin{
	private String name;

	public void setName(String name){
		this.name = name;
	}
	@Override
	public String getName(){
		return name;
	}
	@Override
	public void onEnable(){
	}
	@Override
	public void onDisable(){
	}
}
