package me.lannetor.toggleFilter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: holds the word list and the players whose filter is on.
 */
public class Core extends JavaPlugin {
	private static Core instance;
	public List<String> forbiddenWords;
	public Set<UUID> filterOn = new HashSet<UUID>();

	public static Core getInstance() {
		return instance;
	}

	public void onEnable() {
		// Set first: Filter and ChatEvent read it when they are created.
		instance = this;
		saveDefaultConfig();
		readConfig();
		getCommand("filter").setExecutor(new Filter());
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
	}

	public String getPrefix() {
		return ChatColor.GOLD + "[Filter]";
	}

	public void readConfig() {
		forbiddenWords = getConfig().getStringList("forbidden_words");
	}
}
