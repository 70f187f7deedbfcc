package me.lannetor.toggleFilter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: holds the word list, saved as it changes, the players whose filter is on and the
 * server switch.
 */
public class Core extends JavaPlugin {
	private static Core instance;
	public List<String> forbiddenWords;
	public Set<UUID> filterOn = new HashSet<UUID>();
	public boolean filterToggle = false;

	public static Core getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set first: Filter and ChatEvent read it when they are created.
		instance = this;
		this.saveDefaultConfig();
		this.readConfig();
		this.getCommand("filter").setExecutor(new Filter());
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
	}

	public String getPrefix() {
		return ChatColor.GOLD + "[Filter]";
	}

	public void readConfig() {
		this.forbiddenWords = this.getConfig().getStringList("forbidden_words");
	}

	// Filter passes the words with a trailing space; they are stored without it.
	public void setConfig(String word) {
		this.forbiddenWords.add(word.trim());
		this.getConfig().set("forbidden_words", this.forbiddenWords);
		this.saveConfig();
	}

	public void removeConfig(String word) {
		this.forbiddenWords.remove(word.trim());
		this.getConfig().set("forbidden_words", this.forbiddenWords);
		this.saveConfig();
	}
}
