/*
 * Holds a cuboid as six integer corner coordinates so it can be saved to and read from YAML.
 * fromRegion captures a WorldEdit region, and asDataMap and the map constructor convert to and
 * from the stored key layout. getRegion rebuilds a CuboidRegion that has no world, and
 * getWESelection fetches a player's current selection.
 */
package me.galvevan.weatherhackers;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.bukkit.BukkitPlayer;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class WorldEditSelection {

	private int xFrom;
	private int yFrom;
	private int zFrom;
	private int xTo;
	private int yTo;
	private int zTo;
	
	/**
	 * Used only by fromRegion, which fills every field itself.
	 */
	private WorldEditSelection() {
		
	}
	
	/**
	 * Each of the six keys must map to an Integer; a missing key or another type makes the cast or
	 * unboxing throw.
	 */
	public WorldEditSelection(Map<String, Object> dataMap) {
		this.xFrom = (int) dataMap.get("xFrom");
		this.yFrom = (int) dataMap.get("yFrom");
		this.zFrom = (int) dataMap.get("zFrom");
		this.xTo = (int) dataMap.get("xTo");
		this.yTo = (int) dataMap.get("yTo");
		this.zTo = (int) dataMap.get("zTo");
	}
	
	/**
	 * Stores the minimum corner as From and the maximum as To, so From never exceeds To: corners
	 * (10,64,-5) and (2,70,3) give From (2,64,-5) and To (10,70,3).
	 */
	public static WorldEditSelection fromRegion(Region region) {
		WorldEditSelection selection = new WorldEditSelection();
		selection.xFrom = region.getMinimumPoint().getBlockX();
		selection.yFrom = region.getMinimumPoint().getBlockY();
		selection.zFrom = region.getMinimumPoint().getBlockZ();
		selection.xTo = region.getMaximumPoint().getBlockX();
		selection.yTo = region.getMaximumPoint().getBlockY();
		selection.zTo = region.getMaximumPoint().getBlockZ();
		return selection;
	}
	
	public Map<String, Object> asDataMap() {
		Map<String, Object> data = new HashMap<>();
		data.put("xFrom", xFrom);
		data.put("yFrom", yFrom);
		data.put("zFrom", zFrom);
		data.put("xTo", xTo);
		data.put("yTo", yTo);
		data.put("zTo", zTo);
		return data;
	}
	
	public CuboidRegion getRegion() {
		BlockVector3 pos1 = BlockVector3.at(xFrom, yFrom, zFrom);
		BlockVector3 pos2 = BlockVector3.at(xTo, yTo, zTo);
		return new CuboidRegion(pos1, pos2);
	}
	
	/**
	 * Reads the selection in the world the player last selected in, and rejects non-cuboid shapes
	 * with the same exception used for an incomplete selection, so callers handle both alike.
	 */
	public static Region getWESelection(Player player) throws IncompleteRegionException {
		BukkitPlayer worldEditPlayer = BukkitAdapter.adapt(player);
		SessionManager manager = WorldEdit.getInstance().getSessionManager();
		LocalSession localSession = manager.get(worldEditPlayer);
		Region region = localSession.getSelection(localSession.getSelectionWorld());
		if (!(region instanceof CuboidRegion)) throw new IncompleteRegionException();
		return region;
	}
}
