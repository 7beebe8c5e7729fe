// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

/** One player's selection: the world it was made in and the region. */
public class LocalSession {

	private World selectionWorld;
	private Region selection;

	/** Sets the player's selection, as selecting both corners with the wand does. */
	public void setSelection(World world, Region region) {
		selectionWorld = world;
		selection = region;
	}

	public World getSelectionWorld() {
		return selectionWorld;
	}

	public Region getSelection(World world) throws IncompleteRegionException {
		if (selection == null || world != selectionWorld) throw new IncompleteRegionException();
		return selection;
	}
}
