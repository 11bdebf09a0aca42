// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three colours, unlike Bukkit, which has many.
	 */
	RED, GREEN, AQUA;

	@Override
	public String toString() {
		return "\u00a7" + "cab".charAt(ordinal());
	}
}
