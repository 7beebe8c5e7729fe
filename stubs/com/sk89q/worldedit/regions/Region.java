// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector2;
import com.sk89q.worldedit.math.BlockVector3;

import java.util.Set;

public interface Region {
	BlockVector3 getMinimumPoint();

	BlockVector3 getMaximumPoint();

	boolean contains(BlockVector3 position);

	/** The chunk positions (x >> 4, z >> 4) that the region touches. */
	Set<BlockVector2> getChunks();
}
