// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.math;

public record BlockVector3(int getBlockX, int getBlockY, int getBlockZ) {

	public static BlockVector3 at(int x, int y, int z) {
		return new BlockVector3(x, y, z);
	}
}
