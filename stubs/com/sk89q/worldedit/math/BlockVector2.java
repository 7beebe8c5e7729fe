// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit.math;

public record BlockVector2(int x, int z) {
}
