// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(List<String> permissions) implements CommandSender {
	/**
	 * Only checks the list, unlike Bukkit, which also counts op status.
	 */
	public boolean hasPermission(String p) { return permissions.contains(p); }
	public void sendMessage(String m) { System.out.println(m); }
}
