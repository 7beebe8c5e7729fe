// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.bukkit;

import org.bukkit.entity.Player;

public class BukkitPlayer {

	private final Player player;

	public BukkitPlayer(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
