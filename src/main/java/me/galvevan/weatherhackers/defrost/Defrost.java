/*
 * Handles the nofrost command for players holding weatherhackers.nofrost. With the single argument
 * remove, it drops the stored snow-free regions that touch the player's WorldEdit selection. With
 * anything else, it adds the selection to SnowFormEvent as a new snow-free region.
 */
package me.galvevan.weatherhackers.defrost;

import me.galvevan.weatherhackers.WorldEditSelection;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Defrost implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Only players can execute this command!");
			return true;
		}
		Player player = (Player)sender;
		if (!player.hasPermission("weatherhackers.nofrost")) {
			sender.sendMessage(ChatColor.RED + "[WeatherHackers] Insufficent permission weatherhackers.nofrost!");
			return true;
		}
		// Any other argument count or word, including no argument at all, falls through to adding
		// a region.
		if (args.length == 1 && args[0].equalsIgnoreCase("remove")) {
			try {
				// Removal matches by chunk overlap, so a stored region that only shares a chunk
				// with the selection is removed as well.
				SnowFormEvent.removeRegion(WorldEditSelection.getWESelection(player));
				sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Removed no snow region from CHUNKS of the selection!");
			} catch (Exception ex) {
                try {
                    SnowFormEvent.removeRegion(WorldEditSelection.getWESelection(player));
                    sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Removed no snow region from CHUNKS of the selection!");
                } catch (Exception exe) {
                    sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Invalid/Incomplete region!");
                }
            }
		} else {
			try {
				SnowFormEvent.addRegion(WorldEditSelection.getWESelection(player));
				sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Disabled natural snow forming in selection!");
			} catch (Exception ex) {
                try {
                    SnowFormEvent.addRegion(WorldEditSelection.getWESelection(player));
                    sender.sendMessage(ChatColor.GREEN + "[WeatherHackers] Disabled natural snow forming in selection!");
                } catch (Exception exe) {
                    sender.sendMessage(ChatColor.DARK_RED + "[WeatherHackers] Invalid/Incomplete region!");
                }
            }
		}
		return true;
	}
	
}
