/*
 * Runs the pweather command. A player holding weatherhackers.pweather sets a personal weather to a
 * Bukkit WeatherType or resets it to follow the server. The overriding onCommand always returns
 * true after delegating to the static helper.
 */
package me.galvevan.weatherhackers.personal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.ChatColor;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class PersonalWeather implements TabExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		onCommand(sender, label, args);
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String commandLabel, String[] args) {
		// Offers reset plus the two WeatherType names, and only for the first argument.
		if (args.length == 1 && sender instanceof Player && sender.hasPermission("weatherhackers.pweather")) {
			String[] suggestions = {"reset", "clear", "downfall"};
			return Arrays.asList(suggestions);
		} else return new ArrayList<>();
	}

	protected static void onCommand(CommandSender sender, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Only players can execute this command!");
			return;
		}
		Player player = (Player)sender;
		if (!player.hasPermission("weatherhackers.pweather")) {
			sender.sendMessage(ChatColor.RED + "[WeatherHackers] Insufficent permission weatherhackers.pweather!");
			return;
		}
		// No argument behaves the same as reset, and the confirmation is sent before the change is
		// applied.
		if (args.length == 0 || args[0].equalsIgnoreCase("reset")) {
			sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Successfully reset your personal weather!");
			player.resetPlayerWeather();
		} else {
			// Upper-casing maps any spelling to the constant, so clear or Clear become CLEAR,
			// while an unknown word such as rain is rejected.
			if (EnumUtils.isValidEnum(WeatherType.class, args[0].toUpperCase())) {
				player.sendMessage(ChatColor.GREEN + "[WeatherHackers] Successfully changed the personal weather to " + args[0].toUpperCase());
				player.setPlayerWeather(WeatherType.valueOf(args[0].toUpperCase()));
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Invalid arguments!");
				return;
			}
		}
	}

}
