// Bukkit API stand-in, and the stand-in server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	final Logger logger = Logger.getLogger("Minecraft");
	final Map<String, Player> players = new LinkedHashMap<>();
	final CommandSender console = new CommandSender("CONSOLE");
	Listener listener;
	public final JavaPlugin plugin;

	public Bukkit(File plugins) throws Exception {
		server = this;
		console.op = true;
		Yaml yaml = new Yaml();
		Map<String, Object> description = yaml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.file = new File(plugins, description.get("name") + "/config.yml");
		plugin.values = plugin.file.exists() ? yaml.load(new FileReader(plugin.file)) : new HashMap<>();
		plugin.defaults = yaml.load(Bukkit.class.getResourceAsStream("/config.yml"));
		plugin.onEnable();
	}

	public static Bukkit getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin argument, unlike Bukkit, which registers
	 * every listener under its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public static Player getPlayer(String name) {
		// Matches the exact name only, ignoring case, unlike Bukkit, which also matches a name by
		// its prefix.
		return server.players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public boolean act(String name, String action) throws Exception {
		CommandSender sender = name.equals("CONSOLE") ? console : players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
		String[] words = action.split(" ");
		if (action.equals("op")) {
			sender.op = true;
			return true;
		}
		if (action.startsWith("/")) {
			return plugin.onCommand(sender, new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
		}
		Event event;
		switch (words[0]) {
		case "move": event = new PlayerMoveEvent(); break;
		case "interact": event = new PlayerInteractEvent(); event.action = Action.RIGHT_CLICK_BLOCK; break;
		case "break": event = new BlockBreakEvent(); break;
		case "place": event = new BlockPlaceEvent(); break;
		case "drop": event = new PlayerDropItemEvent(); break;
		case "hit": event = new EntityDamageByEntityEvent(); event.entity = getPlayer(words[1]); break;
		default: event = new AsyncPlayerChatEvent();
		}
		event.player = (Player) sender;
		// Calls each matching handler in reflection order, unlike Bukkit, which orders handlers by
		// priority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
		return !event.cancelled;
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			String[] words = line.split(" ", 2);
			System.out.println(server.act(words[0], words[1]) ? "(done)" : "(refused)");
		}
		server.plugin.onDisable();
	}
}
