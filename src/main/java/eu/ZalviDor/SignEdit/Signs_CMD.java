/*
 * Handles the plugin's command, ignoring its arguments: it reloads MainListener.config from the
 * config file, calls MainListener.update, and always reports success to the sender.
 */
package eu.ZalviDor.SignEdit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Signs_CMD implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		MainListener.config = YamlConfiguration.loadConfiguration(MainListener.configmanager);
		MainListener.update();
		sender.sendMessage("§aThe Signs were updated!");
		return true;
	}
}
