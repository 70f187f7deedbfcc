// Stand-in for the Bukkit API, not the real server.
package org.bukkit.command;

public abstract class Command {
}
