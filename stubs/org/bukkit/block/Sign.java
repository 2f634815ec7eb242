// Bukkit stand-in.
package org.bukkit.block;

public record Sign(Block block, String[] lines) {
	public void setLine(int i, String line) { lines[i] = line; }
	/**
	 * Returns nothing, unlike Bukkit's BlockState.update, which returns a boolean.
	 */
	public void update() { block.lines = lines.clone(); }
}
