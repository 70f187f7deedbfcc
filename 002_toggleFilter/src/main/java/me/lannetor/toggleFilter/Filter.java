/*
 * Handles the /filter command for players only. With no arguments it lists the subcommands the
 * player holds permissions for. Otherwise the first argument picks toggle, reload, list, add,
 * remove or server, each guarded by its own filter.* permission. These change state held in Core:
 * the per-player filterOn set, the server-wide filterToggle flag and the forbiddenWords list,
 * which ChatEvent reads on every chat message. Every path returns true, so the server never prints
 * the command's usage text.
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

	// ############### COMMAND AS PLAYER ###############
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are turned away because each subcommand relies on a Player's UUID and
		// permissions.
		if (!(sender instanceof Player)) {
			sender.sendMessage(this.core.getPrefix() + ChatColor.RED + " You have to be a player!");
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			p.sendMessage("------" + this.core.getPrefix() + "------");

			if (p.hasPermission("filter.toggle")) {
				p.sendMessage("/filter toggle ~ Enable/Disable the filter");
			}
			if (p.hasPermission("filter.reload")) {
				p.sendMessage("/filter reload ~ Reload the config file");
			}
			if (p.hasPermission("filter.list")) {
				p.sendMessage("/filter list ~ Get a list of all the words that are filtered");
			}
			if (p.hasPermission("filter.add")) {
				p.sendMessage("/filter add ~ Add a word to the list");
			}
			if (p.hasPermission("filter.remove")) {
				p.sendMessage("/filter remove ~ Remove a word from the list");
			}
			if (p.hasPermission("filter.server")) {
				p.sendMessage("/filter server ~ Enable/Disable the filter for the server");
			}
			p.sendMessage("------------------------");
			return true;
		}
		if (args[0].equalsIgnoreCase("toggle")) {
			if (!p.hasPermission("filter.toggle")) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			// Toggle flips the player's UUID in or out of filterOn; while it is in, ChatEvent
			// masks chat for that player whatever their permissions.
			if (this.core.filterOn.contains(p.getUniqueId())) {
				this.core.filterOn.remove(p.getUniqueId());
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " Your filter has been disabled");
				return true;
			}
			this.core.filterOn.add(p.getUniqueId());
			p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " Your filter has been enabled");
			return true;
		}
		if (args[0].equalsIgnoreCase("reload")) {
			if (!p.hasPermission("filter.reload")) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			// forbidden_words is read from the configuration already loaded in memory, and
			// forbiddenWords is refilled from it before reloadConfig and readConfig run.
			List<String> forbiddenWordsConfigList = this.core.getConfig().getStringList("forbidden_words");

			this.core.forbiddenWords.clear();

			for (String word : forbiddenWordsConfigList) {
				this.core.forbiddenWords.add(word);
			}

			this.core.reloadConfig();
			this.core.readConfig();

			p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " Config has been reloaded!");
			return true;
		}
		if (args[0].equalsIgnoreCase("list")) {
			if (!p.hasPermission("filter.list")) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			// Shows the list in whatever form its toString produces.
			String words = this.core.forbiddenWords.toString();
			p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " The words are: " + words);
			return true;
		}
		if (args[0].equalsIgnoreCase("add")) {
			if (!p.hasPermission("filter.add")) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			if (args.length == 1) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You have to specify a word!");
				return true;
			}
			// Joins every argument after the subcommand, each followed by a space; "/filter add
			// bad word" passes "bad word " (trailing space included) to setConfig.
			StringBuilder str = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				str.append(args[i] + " ");
			}

			this.core.setConfig(str.toString());
			p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " The word " + str.toString() + " has been added!");
			return true;
		}

		if (args[0].equalsIgnoreCase("remove")) {
			if (!p.hasPermission("filter.remove")) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			if (args.length == 1) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You have to specify a word!");
				return true;
			}
			// Built the same way as for add, so removeConfig gets the same trailing-space form
			// that add stored.
			StringBuilder str = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				str.append(args[i] + " ");
			}

			this.core.removeConfig(str.toString());

			p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " The word " + str.toString() + " has been removed!");
			return true;
		}
		if (args[0].equalsIgnoreCase("server")) {
			if (!p.hasPermission("filter.server")) {
				p.sendMessage(this.core.getPrefix() + ChatColor.RED + " You are not allowed to use this command!");
				return true;
			}
			// Server flips filterToggle; while true, ChatEvent masks chat for every player lacking
			// filter.ignore.
			if (!this.core.filterToggle) {
				this.core.filterToggle = true;
				p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " The filter has been enabled for the server");
				return true;
			}
			this.core.filterToggle = false;
			p.sendMessage(this.core.getPrefix() + ChatColor.RED + " The filter has been disabled for the server");
			return true;
		}
		// Any unmatched first argument ends here.
		p.sendMessage(this.core.getPrefix() + ChatColor.GREEN + " Command not found");
		return true;
	}
}
