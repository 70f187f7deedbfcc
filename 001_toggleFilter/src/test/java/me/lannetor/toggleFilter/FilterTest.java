/*
 * Drives Core through Console.type and compares all the printed text with the expected replies and
 * chat lines. Each case adds players with given permissions, then speaks or runs commands as them.
 */
package me.lannetor.toggleFilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the plug-in on the stand-in console.
public class FilterTest {
	private static final Path CONFIG = Path.of("plugins/toggleFilter/config.yml");
	private Console console;

	@BeforeEach
	void start() throws Exception {
		// Deleting the file makes saveDefaultConfig copy the jar's default again, so no case sees
		// words left behind by another.
		Files.deleteIfExists(CONFIG);
		console = new Console();
	}

	@Test
	void loadsDefaultConfigAndHelpListsPermittedSubcommands() throws Exception {
		assertTrue(Files.exists(CONFIG));
		// alice holds only filter.reload, so help shows the reload line alone.
		assertEquals("[alice] ------§6[Filter]------\n[alice] /filter reload ~ Reload the config file\n[alice] ------------------------\n",
				console.type("join alice filter.reload", "as alice /filter"));
	}

	@Test
	void toggleCensorsChatForThatPlayerAlone() throws Exception {
		// Chat lines come in join order. Only alice, whose filter is on, sees the words starred,
		// matched regardless of case and replaced by five stars each.
		assertEquals("[alice] §6[Filter]§a Your filter has been enabled\n"
				+ "[bob] §6[Filter]§c You are not allowed to use this command!\n"
				+ "[alice] <bob> ***** it, *****!\n[bob] <bob> Darn it, HECK!\n<bob> Darn it, HECK!\n"
				+ "[alice] §6[Filter]§c Your filter has been disabled\n"
				+ "[alice] <bob> darn\n[bob] <bob> darn\n<bob> darn\n",
				console.type("join alice filter.toggle", "join bob", "as alice /filter toggle", "as bob /filter toggle",
						"as bob Darn it, HECK!", "as alice /filter toggle", "as bob darn"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		console.type("join alice filter.toggle filter.reload", "join bob", "as alice /filter toggle");
		Files.writeString(CONFIG, "forbidden_words:\n- r.in\n");
		// Bob lacks filter.reload, so the old list still applies and darn is starred. After alice
		// reloads, only the exact r.in is starred; rain stays plain because the dot matches no
		// other letter.
		String refused = console.type("as bob /filter reload", "as bob darn rain r.in");
		assertTrue(refused.startsWith("[bob] §6[Filter]§c You are not allowed to use this command!\n[alice] <bob> ***** rain r.in\n"));
		String reloaded = console.type("as alice /filter reload", "as bob darn rain r.in");
		assertTrue(reloaded.startsWith("[alice] §6[Filter]§a Config has been reloaded!\n[alice] <bob> darn rain *****\n"));
	}

	@Test
	void consoleIsRefused() throws Exception {
		assertEquals("§6[Filter]§c You have to be a player!\n", console.type("filter toggle"));
	}
}
