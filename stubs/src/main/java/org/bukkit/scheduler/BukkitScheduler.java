// Stand-in for the Bukkit API's BukkitScheduler: repeating tasks, advanced by the Server one tick
// (a twentieth of a second) at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler{
	private static class Task{
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period){
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long tick;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
		tasks.put(++lastId, new Task(task, tick + delay, period));
		return lastId;
	}
	public void cancelTask(int id){
		tasks.remove(id);
	}
	public void tick(){
		tick++;
		for(int id : new ArrayList<>(tasks.keySet())){
			Task task = tasks.get(id);
			if(task != null && task.next <= tick){
				task.next += task.period;
				task.runnable.run();
			}
		}
	}
}
