// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector2;
import com.sk89q.worldedit.math.BlockVector3;

import java.util.HashSet;
import java.util.Set;

/** The inclusive box between two corners, given in any order. */
public class CuboidRegion implements Region {

	private final BlockVector3 min;
	private final BlockVector3 max;

	/**
	 * Stores only the min and max corners, losing which was given first; WorldEdit's CuboidRegion
	 * keeps pos1 and pos2 as given.
	 */
	public CuboidRegion(BlockVector3 pos1, BlockVector3 pos2) {
		min = BlockVector3.at(Math.min(pos1.getBlockX(), pos2.getBlockX()), Math.min(pos1.getBlockY(), pos2.getBlockY()), Math.min(pos1.getBlockZ(), pos2.getBlockZ()));
		max = BlockVector3.at(Math.max(pos1.getBlockX(), pos2.getBlockX()), Math.max(pos1.getBlockY(), pos2.getBlockY()), Math.max(pos1.getBlockZ(), pos2.getBlockZ()));
	}

	@Override
	public BlockVector3 getMinimumPoint() {
		return min;
	}

	@Override
	public BlockVector3 getMaximumPoint() {
		return max;
	}

	@Override
	public boolean contains(BlockVector3 p) {
		return p.getBlockX() >= min.getBlockX() && p.getBlockX() <= max.getBlockX() && p.getBlockY() >= min.getBlockY()
				&& p.getBlockY() <= max.getBlockY() && p.getBlockZ() >= min.getBlockZ() && p.getBlockZ() <= max.getBlockZ();
	}

	@Override
	public Set<BlockVector2> getChunks() {
		Set<BlockVector2> chunks = new HashSet<>();
		for (int x = min.getBlockX() >> 4; x <= max.getBlockX() >> 4; x++) {
			for (int z = min.getBlockZ() >> 4; z <= max.getBlockZ() >> 4; z++) chunks.add(new BlockVector2(x, z));
		}
		return chunks;
	}
}
