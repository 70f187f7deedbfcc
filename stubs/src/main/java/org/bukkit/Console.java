// Stands in for a Minecraft server's console, not the real server.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements CommandSender {
	private final JavaPlugin plugin;

	public Console() throws ReflectiveOperationException {
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		this.plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			console.handle(in.nextLine());
		}
	}

	public void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			Bukkit.players.put(words[1], new OnlinePlayer(words[1], List.of(words).subList(2, words.length)));
		} else if (words[0].equals("as")) {
			Player player = Bukkit.players.get(words[1]);
			String text = line.trim().split(" +", 3)[2];
			if (text.startsWith("/")) {
				this.command(player, text.substring(1));
				return;
			}
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					// Goes to every online player; a real server sends only to the event's
					// recipient set.
					p.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
				}
			}
		} else if (!line.isBlank()) {
			this.command(this, line.trim());
		}
	}

	// Handles the lines and returns what they printed, for tests.
	public String type(String... lines) throws ReflectiveOperationException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String line : lines) {
				this.handle(line);
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.split(" +");
		PluginCommand command = this.plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		// The return value is dropped; a real server shows the usage when onCommand returns false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	private record OnlinePlayer(String name, List<String> permissions) implements Player {
		@Override
		public UUID getUniqueId() {
			// Same name, same UUID; an online-mode server uses the account's UUID instead.
			return UUID.nameUUIDFromBytes(this.name.getBytes());
		}

		@Override
		public String getDisplayName() {
			return this.name;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + this.name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return this.permissions.contains(permission);
		}
	}
}
