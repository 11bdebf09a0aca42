// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.*;

public class Player extends CommandSender implements Entity {
	public Player(String name) {
		super(name);
	}

	public void teleport(Entity entity) {
		// Only prints, unlike Bukkit, which moves the player.
		System.out.println(getName() + " is teleported");
	}
}
