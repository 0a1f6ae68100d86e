// Stand-in for the ServerControlReloaded plug-in (loaded by the stubs' plugin.yml): only /afk, which
// turns a player's AFK state on and off, and isAFK.
package ServerControl;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class API extends JavaPlugin implements CommandExecutor{
	private static final Set<Player> afk = new HashSet<>();

	public static boolean isAFK(Player p){
		return afk.contains(p);
	}
	@Override
	public void onEnable(){
		Bukkit.getPluginCommand("afk").setExecutor(this);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(sender instanceof Player p){
			if(!afk.remove(p)){
				afk.add(p);
			}
			p.sendMessage(isAFK(p) ? "You are now AFK" : "You are no longer AFK");
		}
		return true;
	}
}
