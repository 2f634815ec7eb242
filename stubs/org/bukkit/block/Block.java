// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	public Location location;
	public String[] lines = {"", "", "", ""};
	public Block(Location l) { location = l; }
	public Location getLocation() { return location; }
	/**
	 * Every block is a SIGN_POST here, unlike Bukkit.
	 */
	public Material getType() { return Material.SIGN_POST; }
	public Object getState() { return new Sign(this, lines.clone()); }
}
