// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.entity;

import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

/** A player online; an op has every permission, anyone else none, as no plugin declares a node. */
public class Player implements CommandSender {

	private final String name;
	private boolean op;
	private long time;
	private WeatherType weather;

	public Player(String name) {
		this.name = name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	/**
	 * Ignores relative, unlike Bukkit, which keeps it.
	 */
	public void setPlayerTime(long time, boolean relative) {
		this.time = time;
	}

	public void resetPlayerTime() {
		time = 0;
	}

	public long getPlayerTimeOffset() {
		return time;
	}

	public void setPlayerWeather(WeatherType weather) {
		this.weather = weather;
	}

	public void resetPlayerWeather() {
		weather = null;
	}

	/** Null while the player follows the server's weather. */
	public WeatherType getPlayerWeather() {
		return weather;
	}
}
