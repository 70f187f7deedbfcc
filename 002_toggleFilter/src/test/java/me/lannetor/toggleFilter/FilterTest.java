/*
 * Drives Core through Console.type and checks the per-player toggle, the server-wide switch with
 * its filter.ignore bypass, and the add, remove, list and reload subcommands, whose word list must
 * survive a reload from disk. Every case starts from a deleted config, so the list begins as darn,
 * heck, crap.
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
		Files.deleteIfExists(CONFIG);
		this.console = new Console();
	}

	@Test
	void loadsDefaultConfigAndHelpListsPermittedSubcommands() throws Exception {
		assertTrue(Files.exists(CONFIG));
		// op holds only filter.server, so help lists that line alone.
		assertEquals("[op] ------§6[Filter]------\n[op] /filter server ~ Enable/Disable the filter for the server\n"
				+ "[op] ------------------------\n", this.console.type("join op filter.server", "as op /filter"));
	}

	@Test
	void toggleAndServerSwitchCensorChatButForIgnoreHoldersWithoutTheirOwnFilter() throws Exception {
		this.console.type("join op filter.server", "join vip filter.ignore filter.toggle", "join bob");
		// bob has no filter permission, so both subcommands are refused in the same way.
		assertEquals("[bob] §6[Filter]§c You are not allowed to use this command!\n".repeat(2),
				this.console.type("as bob /filter server", "as bob /filter toggle"));
		// With the server switch on, every player's copy is starred except vip's, because
		// filter.ignore lets the plain text through.
		assertEquals("[op] §6[Filter]§a The filter has been enabled for the server\n"
				+ "[op] <bob> *****!\n[vip] <bob> Darn!\n[bob] <bob> *****!\n<bob> Darn!\n",
				this.console.type("as op /filter server", "as bob Darn!"));
		// vip's own filter still stars chat after the server switch goes off, so filter.ignore
		// bypasses only the server switch.
		assertEquals("[vip] §6[Filter]§a Your filter has been enabled\n"
				+ "[op] §6[Filter]§c The filter has been disabled for the server\n"
				+ "[op] <bob> darn\n[vip] <bob> *****\n[bob] <bob> darn\n<bob> darn\n"
				+ "[vip] §6[Filter]§c Your filter has been disabled\n",
				this.console.type("as vip /filter toggle", "as op /filter server", "as bob darn", "as vip /filter toggle"));
	}

	@Test
	void addRemoveAndReloadKeepTheWordListOnDisk() throws Exception {
		this.console.type("join op filter.list filter.add filter.remove filter.reload filter.toggle", "join bob", "as op /filter toggle");
		// Either subcommand with no word is refused, and the list stays as it was.
		assertEquals("[op] §6[Filter]§c You have to specify a word!\n".repeat(2), this.console.type("as op /filter add", "as op /filter remove"));
		// Reload rereads the file, so bad.word surviving it shows that add saved the list. The dot
		// is literal, so "bad word" stays plain.
		this.console.type("as op /filter add bad.word", "as op /filter reload");
		assertTrue(this.console.type("as op bad word here, bad.word").startsWith("[op] <op> bad word here, *****\n"));
		assertEquals("[op] §6[Filter]§a The words are: [darn, heck, crap, bad.word]\n", this.console.type("as op /filter list"));
		this.console.type("as op /filter remove bad.word", "as op /filter reload");
		assertEquals("[op] §6[Filter]§a The words are: [darn, heck, crap]\n", this.console.type("as op /filter list"));
		Files.writeString(CONFIG, "forbidden_words:\n- rain\n");
		assertTrue(this.console.type("as bob /filter reload").contains("not allowed"));
		// split drops the reload confirmation line and keeps only the list line.
		assertEquals("[op] §6[Filter]§a The words are: [rain]\n", this.console.type("as op /filter reload", "as op /filter list").split("\n", 2)[1]);
	}

	@Test
	void unknownSubcommandAndConsoleAreAnswered() throws Exception {
		// op has no permissions, yet an unknown subcommand still gets this reply.
		assertEquals("[op] §6[Filter]§a Command not found\n", this.console.type("join op", "as op /filter what"));
		assertEquals("§6[Filter]§c You have to be a player!\n", this.console.type("filter list"));
	}
}
