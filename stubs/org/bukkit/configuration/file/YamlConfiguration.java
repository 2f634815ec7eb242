// Bukkit stand-in, handed on to bspf's yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

/**
 * Extends MemoryConfiguration directly, so unlike Bukkit's it has no loadFromString or
 * saveToString.
 */
public class YamlConfiguration extends MemoryConfiguration {
	public static YamlConfiguration loadConfiguration(File f) {
		var c = new YamlConfiguration();
		org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(f).getValues(false).forEach(c::set);
		return c;
	}

	public void save(File f) throws IOException {
		var y = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
		getValues(false).forEach(y::set);
		f.getParentFile().mkdirs();
		y.save(f);
	}
}
