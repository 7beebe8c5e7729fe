// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class BlockFormEvent {

	private final Block block;
	private final BlockState newState;
	private boolean cancelled;

	public BlockFormEvent(Block block, BlockState newState) {
		this.block = block;
		this.newState = newState;
	}

	public Block getBlock() {
		return block;
	}

	public BlockState getNewState() {
		return newState;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
