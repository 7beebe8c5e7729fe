// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public final class BukkitAdapter {

	public static BukkitPlayer adapt(Player player) {
		return new BukkitPlayer(player);
	}

	public static BlockVector3 asBlockVector(Location location) {
		return BlockVector3.at(location.x(), location.y(), location.z());
	}
}
