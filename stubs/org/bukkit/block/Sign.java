// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public record Sign(Block block, String[] lines) {
	public void setLine(int i, String line) { lines[i] = line; }
	public void update() {
		block.lines = lines.clone();
		if (block.type == Material.AIR) block.type = Material.SIGN_POST;
	}
}
