// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
