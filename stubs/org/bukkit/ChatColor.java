// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RED('c'), DARK_RED('4'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
