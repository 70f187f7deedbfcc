// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	// Set by the Console when it starts.
	static final Map<String, Player> players = new LinkedHashMap<>();
	static PluginManager pluginManager;

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
