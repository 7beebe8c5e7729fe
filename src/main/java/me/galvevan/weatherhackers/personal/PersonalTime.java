/*
 * Runs the ptime command. A player holding weatherhackers.ptime sets a personal time from a number
 * or from a named Time constant, or resets it to follow the server. The overriding onCommand
 * delegates to the static helper and always returns true, so Bukkit never shows the usage text.
 */
package me.galvevan.weatherhackers.personal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class PersonalTime implements TabExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		onCommand(sender, label, args);
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String commandLabel, String[] args) {
		// Suggests reset and every Time constant name, and only for the first argument.
		if (args.length == 1 && sender instanceof Player && sender.hasPermission("weatherhackers.ptime")) {
			String[] suggestions = {"reset", "afternoon", "day", "midnight", "morning", "night", "noon", "dawn", "dusk"};
			return Arrays.asList(suggestions);
		} else return new ArrayList<>();
	}
	
	protected static void onCommand(CommandSender sender, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Only players can execute this command!");
			return;
		}
		Player player = (Player)sender;
		if (!player.hasPermission("weatherhackers.ptime")) {
			sender.sendMessage(ChatColor.RED + "[WeatherHackers] Insufficent permission weatherhackers.ptime!");
			return;
		}
		// No argument behaves the same as reset.
		if (args.length == 0 || args[0].equalsIgnoreCase("reset")) {
			player.resetPlayerTime();
			sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Successfully reset your personal time!");
		} else {
			long time = 0L;
			try {
				time = Long.parseLong(args[0]);
				// Passing false fixes the player's clock at this value instead of offsetting it
				// from the world time.
				player.setPlayerTime(time, false);
			} catch (Exception ex) {
				// Not a number: fall back to a named time of day
				if (EnumUtils.isValidEnum(Time.class, args[0].toLowerCase())) {
					time = Time.valueOf(args[0].toLowerCase()).time();
					player.setPlayerTime(time, false);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Invalid arguments!");
					return;
				}
			}
			sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Successfully changed the personal time to " + time);
		}
	}

}
