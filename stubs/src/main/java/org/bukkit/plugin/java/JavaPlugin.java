// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Object> description = new Yaml().load(this.getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + this.description.get("name"), "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) this.description.get("commands");
		return declared.containsKey(name) ? this.commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.reloadConfig();
		}
		return this.config;
	}

	/**
	 * Loads only the file; Bukkit's reloadConfig also sets the jar's config.yml as defaults.
	 */
	public void reloadConfig() {
		this.config = new FileConfiguration();
		try {
			if (this.configFile.exists()) {
				this.config.load(this.configFile);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			this.getConfig().save(this.configFile);
		} catch (IOException e) {
			// Throws here; Bukkit's saveConfig logs the failure instead.
			throw new UncheckedIOException(e);
		}
	}

	// Copies the jar's config.yml into the data folder unless one is there.
	public void saveDefaultConfig() {
		this.configFile.getParentFile().mkdirs();
		try {
			if (!this.configFile.exists()) {
				Files.copy(this.getClass().getResourceAsStream("/config.yml"), this.configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
