// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.bukkit.BukkitPlayer;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class SessionManager {

	private final Map<Player, LocalSession> sessions = new HashMap<>();

	/** The player's session, the same one each time. */
	public LocalSession get(BukkitPlayer player) {
		return sessions.computeIfAbsent(player.getPlayer(), p -> new LocalSession());
	}
}
