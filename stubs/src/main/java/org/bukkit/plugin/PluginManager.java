// Stand-in for the Bukkit API's PluginManager: the enabled plug-ins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager{
	private record Handler(Listener listener, Method method){
	}

	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	public void enablePlugin(Plugin plugin){
		plugins.add(plugin);
		plugin.onEnable();
	}
	public void disablePlugins(){
		for(Plugin plugin : plugins){
			plugin.onDisable();
		}
	}
	public Plugin getPlugin(String name){
		for(Plugin plugin : plugins){
			if(plugin.getName().equals(name)){
				return plugin;
			}
		}
		return null;
	}
	/**
	 * The plugin argument is ignored here, whereas Bukkit ties each registered handler to that
	 * plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
				handlers.add(new Handler(listener, method));
			}
		}
	}
	public void callEvent(Event event){
		for(Handler handler : handlers){
			if(handler.method().getParameterTypes()[0].isInstance(event)
					&& !(event.isCancelled() && handler.method().getAnnotation(EventHandler.class).ignoreCancelled())){
				try{
					handler.method().invoke(handler.listener(), event);
				}catch(ReflectiveOperationException e){
					Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.listener().getClass().getName(), e.getCause());
				}
			}
		}
	}
}
