// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.entity.*;
import org.bukkit.event.block.Action;

public class Event {
	public Player player;
	public Entity entity;
	public Action action;
	public boolean cancelled;

	public Player getPlayer() {
		return player;
	}

	public Entity getDamager() {
		// Always the acting player, unlike Bukkit's actual damager.
		return player;
	}

	public Entity getEntity() {
		return entity;
	}

	public Action getAction() {
		return action;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
