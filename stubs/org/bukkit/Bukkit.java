// Bukkit stand-in: the server, with one world. main's arguments are the player's permissions.
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static World world;
	static JavaPlugin plugin;
	static List<Listener> listeners = new ArrayList<>();
	static List<Runnable> tasks = new ArrayList<>();

	/**
	 * Both return new Bukkit objects here, unlike Bukkit, where PluginManager and BukkitScheduler
	 * are separate interfaces.
	 */
	public static Bukkit getPluginManager() { return new Bukkit(); }
	public static Bukkit getScheduler() { return new Bukkit(); }
	public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public void registerEvents(Listener l, JavaPlugin p) { listeners.add(l); }
	/**
	 * The delay is ignored here, unlike Bukkit; queued tasks run right after the next placed sign
	 * in act.
	 */
	public void runTaskLater(JavaPlugin p, Runnable task, long ticks) { tasks.add(task); }

	public static void enable() throws Exception {
		world = new World();
		listeners.clear();
		var yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		for (String c : yml.getConfigurationSection("commands").getKeys(false)) plugin.commands.put(c, new Command());
		plugin.onEnable();
	}

	static void call(Object event) {
		for (Listener l : listeners) for (Method m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) try {
				m.invoke(l, event);
			} catch (Exception e) { e.printStackTrace(); }
	}

	public static void act(Player p, String line) {
		String[] w = line.split(" ");
		if (w[0].startsWith("/")) {
			String n = w[0].substring(1);
			Command c = plugin.getCommand(n);
			c.executor.onCommand(p, c, n, new String[0]);
			return;
		}
		Block b = world.getBlockAt(new Location(world, Double.valueOf(w[1]), Double.valueOf(w[2]), Double.valueOf(w[3]), 0, 0));
		if (w[0].equals("break")) {
			var e = new BlockBreakEvent(p, b, new boolean[1]);
			call(e);
			if (!e.cancelled()[0]) world.blocks.remove(b.location);
			return;
		}
		String[] lines = {"", "", "", ""};
		System.arraycopy(w, 4, lines, 0, w.length - 4);
		call(new SignChangeEvent(p, b, lines));
		b.lines = lines;
		tasks.forEach(Runnable::run);
		tasks.clear();
	}

	public static void main(String[] args) throws Exception {
		enable();
		var p = new Player(List.of(args));
		for (var in = new Scanner(System.in); in.hasNextLine();) {
			try { act(p, in.nextLine()); } catch (Exception e) { e.printStackTrace(); }
			world.blocks.forEach((l, b) -> System.out.println(l.getX() + " " + l.getY() + " " + l.getZ() + ": " + String.join("|", b.lines)));
		}
	}
}
