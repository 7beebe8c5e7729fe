// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
