package eu.ZalviDor.SignEdit;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;

public class MainListener implements Listener {
	/**
	 * Relative path, so it resolves against the server's working directory; loading happens once,
	 * when the class is initialised.
	 */
	public static File locManager = new File("plugins/SignEdit/signs.yml");
	public static YamlConfiguration locs = YamlConfiguration.loadConfiguration(locManager);
	public static File configmanager = new File("plugins/SignEdit/config.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(configmanager);

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("SignEdit.Set")) {
			return;
		}
		if (e.getLine(0).equalsIgnoreCase("[Sign]")) {
			if (!e.getLine(1).isEmpty()) {
				Sign s = (Sign) e.getBlock().getLocation().getWorld().getBlockAt(e.getBlock().getLocation()).getState();
				List<String> allsigns = locs.getStringList("Signs.All");
				int i = 1;
				// Picks the first free suffix: if "Shop-1" is listed, i becomes 2 and the entry is
				// Signs.Shop-2.
				while(allsigns.contains(e.getLine(1).toString() + "-" + i)) {
					i++;
				}
				addLocation(e.getBlock().getLocation(), "Signs." + e.getLine(1).toString() + "-" + i);
				if (!allsigns.contains(e.getLine(1).toString())) {
					allsigns.add(e.getLine(1).toString() + "-" + i);
					locs.set("Signs.All", allsigns);
				}
				// Copies the configured lines, turning & colour codes into §. The block update
				// waits one tick so it lands after the event has written the player's typed lines.
				if (i > 1 || config.get("Signs." + e.getLine(1).toString()) != null) {
					s.setLine(0, config.getString("Signs." + e.getLine(1).toString() + ".1").replace("&", "§"));
					s.setLine(1, config.getString("Signs." + e.getLine(1).toString() + ".2").replace("&", "§"));
					s.setLine(2, config.getString("Signs." + e.getLine(1).toString() + ".3").replace("&", "§"));
					s.setLine(3, config.getString("Signs." + e.getLine(1).toString() + ".4").replace("&", "§"));
					Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
						public void run() {
							s.update();
						}
					}, 1);
				}
				try {
					locs.save(locManager);
					config.save(configmanager);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// First use of a name: shows placeholder text and writes the same text to
				// config.yml so it can be edited there.
				if(config.get("Signs." + e.getLine(1).toString()) == null) {
					s.setLine(0, "§aEdit");
					s.setLine(1, "§aSign");
					s.setLine(2, "§ain");
					s.setLine(3, "§aCONFIG.yml");
					config.set("Signs." + e.getLine(1).toString() + ".1", "&aEdit");
					config.set("Signs." + e.getLine(1).toString() + ".2", "&aSign");
					config.set("Signs." + e.getLine(1).toString() + ".3", "&ain");
					config.set("Signs." + e.getLine(1).toString() + ".4", "&aCONFIG.yml");
					try {
						config.save(configmanager);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
						public void run() {
							s.update();
						}
					}, 1);
				}
				// Redraws every tracked sign, so other copies of this name stay in line with
				// config.
				update();
			}
		}
	}

	public static void update() {
		List<String> allsigns = locs.getStringList("Signs.All");
		for(String signs : allsigns) {
			// Splits only at the last hyphen, so "my-shop-3" gives "my-shop" as the config name.
			String[] split = signs.split("-(?=[^-]*$)");
			Location l = getLocation("Signs." + signs);
			// Skips entries whose world is not loaded or whose block is no longer a sign.
			if (l.getWorld() == null || !(l.getWorld().getBlockAt(l).getState() instanceof Sign s)) continue;
			s.setLine(0, config.getString("Signs." + split[0] + ".1").replace("&", "§"));
			s.setLine(1, config.getString("Signs." + split[0] + ".2").replace("&", "§"));
			s.setLine(2, config.getString("Signs." + split[0] + ".3").replace("&", "§"));
			s.setLine(3, config.getString("Signs." + split[0] + ".4").replace("&", "§"));
			s.update();
		}
	}

	/**
	 * Writes the world name, coordinates and rotation under the path and saves at once.
	 */
	public static void addLocation(Location loc, String path) {
		locs.set(path + ".World", loc.getWorld().getName());
		locs.set(path + ".X", loc.getX());
		locs.set(path + ".Y", loc.getY());
		locs.set(path + ".Z", loc.getZ());
		locs.set(path + ".Yaw", loc.getYaw());
		locs.set(path + ".Pitch", loc.getPitch());
		try {
			locs.save(locManager);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Location getLocation(String path) {
		// A world that is not loaded yields null here, which update() checks; missing numbers read
		// as 0.
		World w = Bukkit.getWorld(locs.getString(path + ".World"));
		double x = locs.getDouble(path + ".X");
		double y = locs.getDouble(path + ".Y");
		double z = locs.getDouble(path + ".Z");
		float yaw = (float) locs.getDouble(path + ".Yaw");
		float pitch = (float) locs.getDouble(path + ".Pitch");
		return new Location(w, x, y, z, yaw, pitch);
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(e.getBlock().getType().equals(Material.SIGN) || e.getBlock().getType().equals(Material.SIGN_POST) || e.getBlock().getType().equals(Material.WALL_SIGN)) {
			for(String signs : locs.getStringList("Signs.All")) {
				// Stored locations come from blocks, so coordinates and rotation match the broken
				// block exactly.
				if(e.getBlock().getLocation().equals(getLocation("Signs." + signs))) {
					// Only tracked signs need the remove permission; other signs break normally.
					if(!p.hasPermission("SignEdit.Remove")) {
						e.setCancelled(true);
						return;
					}
					// Setting null deletes the whole location section; the name is then dropped
					// from Signs.All and the loop stops at the first match.
					locs.set("Signs." + signs, null);
					List<String> list = locs.getStringList("Signs.All");
					list.remove(signs);
					locs.set("Signs.All", list);
					p.sendMessage("§aThe Sign was removed!");
					try {
						locs.save(locManager);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					break;
				}
			}
		}
	}
}
