/*
 * Plugin entry point: registers the signs command, keeps this instance for the listener's delayed
 * tasks, registers the listener, then redraws the saved signs.
 */
package eu.ZalviDor.SignEdit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main plugin;

    public static Main getPlugin() {
        return plugin;
    }

    public void onEnable() {
        getCommand("signs").setExecutor(new Signs_CMD());
        plugin = this;
        Bukkit.getPluginManager().registerEvents(new MainListener(), this);
        MainListener.update();
    }

}
