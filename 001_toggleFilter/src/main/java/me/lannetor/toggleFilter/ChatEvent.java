/*
 * Intercepts chat and delivers each message itself. Forbidden words are masked once. Every online
 * player then gets either the masked or the original text, depending on whether their UUID is in
 * the shared filterOn collection that the filter command toggles.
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
 
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		String message = e.getMessage();
		String edited = e.getMessage();
		for(String s : core.forbiddenWords) {
			// Quoting makes each word match literally and case-insensitively; e.g. the word "bad"
			// turns "so BAD" into "so *****".
			edited = edited.replaceAll("(?i)" + Pattern.quote(s), Matcher.quoteReplacement("*****"));
		}
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(core.filterOn.contains(p.getUniqueId())) {
				p.sendMessage(String.format(e.getFormat(), e.getPlayer().getDisplayName(), edited));
			}
			else {
				p.sendMessage(String.format(e.getFormat(), e.getPlayer().getDisplayName(), message));
			}
		}
		System.out.println(String.format(e.getFormat(), e.getPlayer().getDisplayName(), message));
		e.setCancelled(true); //event cancelled, sending message ourselves
	}
}
