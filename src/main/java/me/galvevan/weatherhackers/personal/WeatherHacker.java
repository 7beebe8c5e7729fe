/*
 * Reports a player's personal time and weather when they hold both the ptime and the pweather
 * permissions. It only reads this state and changes nothing.
 */
package me.galvevan.weatherhackers.personal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WeatherHacker implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Only players can execute this command!");
			return true;
		}
		Player player = (Player)sender;
		if (!player.hasPermission("weatherhackers.pweather") || !player.hasPermission("weatherhackers.ptime")) {
			sender.sendMessage(ChatColor.RED + "[WeatherHackers] Insufficent permissions!");
			return true;
		}
		// A zero offset is reported as synced with the server, and any other value is printed as
		// it is.
		if (player.getPlayerTimeOffset() == 0) player.sendMessage(ChatColor.GOLD + "[WeatherHackers] Your time is synced with server time.");
		else player.sendMessage(ChatColor.GOLD + "[WeatherHackers] Your player time is " + player.getPlayerTimeOffset());
		// A player with no personal weather set returns null, which is reported as synced.
		if (player.getPlayerWeather() == null) player.sendMessage(ChatColor.GOLD + "[WeatherHackers] Your weather is synced with server weather.");
		else player.sendMessage(ChatColor.GOLD + "[WeatherHackers] Your player weather is " + player.getPlayerWeather());
		return true;
	}
	
}
