// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
	Material getType();
}
