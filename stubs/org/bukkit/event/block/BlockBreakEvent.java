// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Has no isCancelled, unlike Bukkit; act reads the array.
 */
public record BlockBreakEvent(Player getPlayer, Block getBlock, boolean[] cancelled) {
	public void setCancelled(boolean c) { cancelled[0] = c; }
}
