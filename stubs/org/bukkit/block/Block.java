// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	public Location location;
	public Material type = Material.AIR;
	public String[] lines = {"", "", "", ""};
	public Block(Location l) { location = l; }
	public Location getLocation() { return location; }
	public Material getType() { return type; }
	public Sign getState() { return new Sign(this, lines.clone()); }
}
