/*
 * Lets permitted senders toggle a frozen state on online players with /freeze <name>, then uses
 * event handlers to stop frozen players from acting or being hurt. The command writes the shared
 * map of frozen players and the freeze flag. Each handler reads the flag first, then checks
 * whether the acting or affected entity is a key in the map. Handlers fire only after onEnable
 * registers this instance as a listener, and the command works only while the config's enabled key
 * is true.
 */
package me.garleno.Freeze;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	
	public static final String PLUGIN_NAME = "";
	public static final String AUTHOR_NAME = "exampleauthor";
	public static final double VERSION = 1.0;
	
	
	/**
	 * Keys are the frozen players and values are only ever set to true, so a player counts as
	 * frozen when they are a key.
	 */
	public HashMap<Player, Boolean> map = new HashMap<Player, Boolean>();
	/**
	 * Stays true while at least one player is in the map, so handlers can skip the map lookup when
	 * nobody is frozen.
	 */
	public boolean freeze = false;
	
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info(" " + Double.toString(VERSION)+ " Starting Up!");
		Bukkit.getServer().getLogger().info("Made by exampleauthor");
		// Registers this object as its own listener; without this, none of the @EventHandler
		// methods below receive events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		// Writes any missing default values, such as the enabled key read by onCommand, into the
		// saved config.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info(" " + Double.toString(VERSION)+ " Shutting Down!");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("freeze")) {
			if (getConfig().getBoolean("enabled")) {
				if (sender.hasPermission("freeze.freeze")) {
					
					if (args.length == 0) {
						sender.sendMessage(ChatColor.RED + "Too Few Arguments! Usage: /freeze <playername>");
					} else if (args.length == 1) {
						
						Player target = Bukkit.getPlayer(args[0]);
						boolean online = false;
						
						// Toggles the frozen state of the named player
						for (Player p : Bukkit.getOnlinePlayers()) {
							if (p.equals(target)) {
								online = true;
								// Every stored value is true, so this branch runs whenever the
								// target is already a key, and a second /freeze on the same player
								// unfreezes them.
								if (map.containsKey(target) && map.containsValue(true)) {
									map.remove(target);
									// The flag falls to false only when the last frozen player is
									// removed: with two players frozen, unfreezing one leaves it
									// true.
									freeze = !map.isEmpty();
								} else {
									map.put(target, true);
									freeze = true;
									target.sendMessage(ChatColor.RED + "You Have Been Frozen By: " + ChatColor.GREEN + sender.getName());
								}
							}
						}
						if (!online) {
							sender.sendMessage(ChatColor.RED + "That Player Is Not Online!");
						}
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Perfom This Command.");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "Plugin Is Disabled. Enable Plugin In Config.yml");
			}
		}
		// Returning true means Bukkit never prints the command's usage text, even when more than
		// one argument is given.
		return true;
	}
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		if (freeze == true && map.containsKey(event.getPlayer())) {
			Player player = event.getPlayer();
			player.teleport(player);
			player.sendMessage(ChatColor.AQUA + "You Are Frozen!");
		}
	}
	
	@EventHandler
	public void onPlayerDealDamage(EntityDamageByEntityEvent event) {
		// Cancels hits where a frozen player is the attacker; god below covers a frozen player
		// being hit.
		if (freeze == true && map.containsKey(event.getDamager())) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (freeze == true) {
			if (map.containsKey(event.getPlayer())) {
				// Covers left and right clicks on air or blocks, plus physical triggers such as
				// stepping on pressure plates.
				if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.PHYSICAL) {
					event.setCancelled(true);
				}
			}
			
		}
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		if (freeze == true) {
			if (map.containsKey(event.getPlayer())) {
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerBlockBreak(BlockBreakEvent event) {
		if (freeze == true) {
			Player player = event.getPlayer();
			for (Player p : Bukkit.getOnlinePlayers()) {
				// When a frozen player breaks a block, the event is cancelled and the block stays
				// in place.
				if (map.containsKey(player) && map.containsValue(true)) {
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerBlockPlace(BlockPlaceEvent event) {
		if (freeze == true) {
			Player player = event.getPlayer();
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (map.containsKey(player) && map.containsValue(true)) {
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event) {
		if (freeze == true) {
			Player player = event.getPlayer();
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (map.containsKey(player) && map.containsValue(true)) {
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void god(EntityDamageByEntityEvent event) {
		if (freeze == true) {
			if (map.containsKey(event.getEntity())) {
				event.setCancelled(true);
			}
		}
	}
}
