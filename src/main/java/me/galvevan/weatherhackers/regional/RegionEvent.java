/*
 * Bukkit listener with two handlers that take a player move event and do nothing.
 */
package me.galvevan.weatherhackers.regional;

import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class RegionEvent implements Listener{
	
	public void onEnterRegion(PlayerMoveEvent e) {
		
	}
	
	public void onLeaveRegion(PlayerMoveEvent e) {
	}

}
