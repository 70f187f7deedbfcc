/*
 * Replaces normal chat delivery with a per-recipient copy. It builds a masked version of each
 * message with every forbidden word swapped for five asterisks, and sends each online player
 * either that version or the original. It reads the shared Core state (forbiddenWords, filterOn,
 * filterToggle) but never changes it.
 */
package me.lannetor.toggleFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	private Core core = Core.getInstance();

	// ############### EVENT HANDLER ###############
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		String message = e.getMessage();
		String edited = e.getMessage();

		for (String s : core.forbiddenWords) {
			// (?i) with Pattern.quote matches the word literally and case-insensitively, and
			// quoteReplacement keeps the asterisks literal; with word "bad", "BAD idea" becomes
			// "***** idea".
			edited = edited.replaceAll("(?i)" + Pattern.quote(s), Matcher.quoteReplacement("*****"));
		}

		for (Player p : Bukkit.getOnlinePlayers()) {
			// && binds tighter than ||, so a player in filterOn always gets masked text, even with
			// filter.ignore.
			if (core.filterOn.contains(p.getUniqueId()) || core.filterToggle && !p.hasPermission("filter.ignore")) {
				p.sendMessage(String.format(e.getFormat(), e.getPlayer().getDisplayName(), edited));
				continue;
			}
			p.sendMessage(String.format(e.getFormat(), e.getPlayer().getDisplayName(), message));
		}

		System.out.println(String.format(e.getFormat(), e.getPlayer().getDisplayName(), message));
		// Cancelled because delivery was done by hand above, so the server does not broadcast it
		// again.
		e.setCancelled(true);
	}
}
