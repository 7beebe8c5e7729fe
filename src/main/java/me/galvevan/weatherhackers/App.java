/*
 * Bootstraps the plugin: on enable it stores itself in a static field, makes sure the data folders
 * exist, loads saved nofrost regions and wires the command executors, adding the nofrost command
 * and snow listener only when WorldEdit is enabled. On disable it writes the regions back to disk.
 * Other classes reach the plugin through the static field, so it must be set before anything that
 * reads it.
 */
package me.galvevan.weatherhackers;

import java.io.File;
import java.util.Scanner;

import me.galvevan.weatherhackers.defrost.Defrost;
import me.galvevan.weatherhackers.defrost.SnowFormEvent;
import me.galvevan.weatherhackers.personal.PersonalTime;
import me.galvevan.weatherhackers.personal.PersonalWeather;
import me.galvevan.weatherhackers.personal.WeatherHacker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class App extends JavaPlugin{
	
	/**
	 * Set first in onEnable because SnowFormEvent.init and deinit find the data folder through it.
	 */
	public static App plugin;
	public static boolean isWEEnabled;
	@Override
	public void onEnable() {
		plugin = this;
		isWEEnabled = Bukkit.getPluginManager().isPluginEnabled("WorldEdit");
		File dataFolder = plugin.getDataFolder();
		File defrostFolder = new File(dataFolder, "nofrost");
		File regionalFolder = new File(dataFolder, "regional");
		if (!dataFolder.exists()) {
			dataFolder.mkdir();
		}
		if (!defrostFolder.exists()) {
			defrostFolder.mkdir();
		}
		if (!regionalFolder.exists()) {
			regionalFolder.mkdir();
		}
		// Loads saved nofrost regions; a file that fails to load is skipped inside init, any other
		// failure is swallowed so the rest of the plugin still enables with an empty region list.
		try {
			SnowFormEvent.init();
		} catch (Exception e) {
		}
		Bukkit.getPluginCommand("ptime").setExecutor(new PersonalTime());
		Bukkit.getPluginCommand("pweather").setExecutor(new PersonalWeather());
		Bukkit.getPluginCommand("weatherhackers").setExecutor(new WeatherHacker());
		// The nofrost command and the snow listener both work on WorldEdit types, so they are
		// wired only when WorldEdit is enabled.
		if (isWEEnabled) {
			Bukkit.getPluginCommand("/nofrost").setExecutor(new Defrost());
		}
		if (isWEEnabled) {
			Bukkit.getPluginManager().registerEvents(new SnowFormEvent(), plugin);
		}
		
		// Prints each line of the bundled images.txt resource to standard output.
		Scanner sc = new Scanner(plugin.getTextResource("images.txt"));
		while (sc.hasNext()) {
			System.out.println(sc.nextLine());
		}
		sc.close();
		
		this.getLogger().info(ChatColor.GOLD + "Good Morning, -m-o-t-h-e-r-f-u-c-k-e-r-s- Weather Hackers");
	}
	
	public void onDisable() {
		try {
			SnowFormEvent.deinit();
		} catch (Exception e) {
		}
	}
	
}
