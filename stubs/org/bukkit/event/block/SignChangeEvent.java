// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record SignChangeEvent(Player getPlayer, Block getBlock, String[] lines) {
	/**
	 * Has no setLine, unlike Bukkit's SignChangeEvent.
	 */
	public String getLine(int i) { return lines[i]; }
}
