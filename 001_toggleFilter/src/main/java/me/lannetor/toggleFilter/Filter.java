/*
 * Handles the filter command for players only. With no argument it lists the subcommands the
 * player has permission for. "toggle" adds or removes the player's UUID in the filterOn collection
 * that ChatEvent reads, and "reload" rebuilds the forbidden word list from the config. Unknown
 * subcommands do nothing and still return true, so no usage text is shown.
 */
package me.lannetor.toggleFilter;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Filter implements CommandExecutor {
	private Core core = Core.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are rejected because the filter setting is stored per player UUID.
		if(!(sender instanceof Player)) {
			sender.sendMessage(core.getPrefix() + ChatColor.RED + " You have to be a player!");
			return true;
		}
		Player p = (Player) sender;
		if(args.length == 0) {
			p.sendMessage("------" + core.getPrefix() + "------");
			if(p.hasPermission("filter.toggle")) {
				p.sendMessage("/filter toggle ~ Enable/Disable the filter");
			}
			if(p.hasPermission("filter.reload")) {
				p.sendMessage("/filter reload ~ Reload the config file");
			}
			p.sendMessage("------------------------");
			return true;
		}
		if(args[0].equalsIgnoreCase("toggle")) {
			if(!p.hasPermission("filter.toggle")) {
				p.sendMessage(core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			// Membership is flipped, so repeated toggles alternate between enabled and disabled.
			if(core.filterOn.contains(p.getUniqueId())) {
				core.filterOn.remove(p.getUniqueId());
				p.sendMessage(core.getPrefix() + ChatColor.RED + " Your filter has been disabled");
			}
			else {
				core.filterOn.add(p.getUniqueId());
				p.sendMessage(core.getPrefix() + ChatColor.GREEN + " Your filter has been enabled");
			}
			return true;
		}
		if(args[0].equalsIgnoreCase("reload")) {
			if(!p.hasPermission("filter.reload")) {
				p.sendMessage(core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			// The words are copied from the configuration as it was loaded before reloadConfig
			// runs, and the list is cleared first so removed words do not linger.
			List<String> forbiddenWordsConfigList = core.getConfig().getStringList("forbidden_words");
			core.forbiddenWords.clear();
			for(String word : forbiddenWordsConfigList) {
				core.forbiddenWords.add(word);
			}
			core.reloadConfig();
			core.readConfig();
			p.sendMessage(core.getPrefix() + ChatColor.GREEN + " Config has been reloaded!");
			return true;
		}
		return true;
	}
}
