// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.command;

import java.util.List;

public interface TabExecutor extends CommandExecutor {
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
