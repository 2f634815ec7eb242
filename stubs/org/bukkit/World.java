// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
	public Map<Location, Block> blocks = new LinkedHashMap<>();
	public String getName() { return "world"; }
	/**
	 * Every location starts as an empty sign block.
	 */
	public Block getBlockAt(Location l) { return blocks.computeIfAbsent(l, Block::new); }
}
