/*
 * Keeps the snow-free regions in one static list shared by all callers. init fills the list from
 * the nofrost YAML files at startup, the command adds or removes entries while the server runs,
 * and deinit rewrites the folder from the list at shutdown. The listener cancels snow forming on
 * any block inside a listed region.
 */
package me.galvevan.weatherhackers.defrost;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.regions.Region;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import me.galvevan.weatherhackers.App;
import me.galvevan.weatherhackers.WorldEditSelection;

import org.apache.commons.collections4.CollectionUtils;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFormEvent;
import org.yaml.snakeyaml.Yaml;

public class SnowFormEvent implements Listener {

	/**
	 * Regions loaded from disk carry no world, so matching against them uses coordinates alone.
	 */
	private static List<Region> regionList = new ArrayList<>();
	
	public static void init() throws IOException {
		// Only .yml files are read; a file that fails to load is reported and skipped, so the rest
		// still load.
		for (File file : new File(App.plugin.getDataFolder(), "nofrost").listFiles()) {
			if (!file.getName().endsWith(".yml")) continue;
				try (FileInputStream in = new FileInputStream(file)) {
					Yaml yaml = new Yaml();
					WorldEditSelection selection = new WorldEditSelection(yaml.load(in));
					regionList.add(selection.getRegion());
				} catch (Exception e) {
					App.plugin.getLogger().warning("Could not load nofrost region " + file.getName() + ": " + e);
				}
		}
	}
	
	/**
	 * Deletes every file in the folder first, then writes the list as 0.yml, 1.yml and so on, so
	 * list positions are the only names kept; a write failure ends the loop with an IOException.
	 */
	public static void deinit() throws IOException {
		for (File file : new File(App.plugin.getDataFolder(), "nofrost").listFiles()) {
			file.delete();
		}
		for (int i = 0; i < regionList.size(); i++) {
			File file = new File(App.plugin.getDataFolder() + "/nofrost", i + ".yml");
			try (PrintWriter writer = new PrintWriter(file)) {
				Yaml yaml = new Yaml();
				yaml.dump(WorldEditSelection.fromRegion(regionList.get(i)).asDataMap(), writer);
			}
		}
	}
	
	public static void addRegion(Region region) {
		regionList.add(region);
	}
	
	// Drops every stored region that shares at least one chunk with the given region.
	public static void removeRegion(Region region) {
    	regionList.removeIf(r -> CollectionUtils.containsAny(r.getChunks(), region.getChunks()));
    }
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onSnowForm(BlockFormEvent event) {
		// Only forms that produce snow are considered; every other block form passes through
		// uncancelled.
		if (event.getNewState().getType() != Material.SNOW) return;
		for (Region region : regionList) {
			// Checks the block's coordinates only, so a region also matches the same coordinates
			// in another world.
			if (region.contains(BukkitAdapter.asBlockVector(event.getBlock().getLocation()))) event.setCancelled(true);
		}
	}
}
