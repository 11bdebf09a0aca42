package me.garleno.Freeze;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Bukkit server;

	@Before
	public void start() throws Exception {
		// Captures everything printed from here on, and said searches all of it, so output from
		// earlier steps still counts.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Bukkit(folder.getRoot());
		server.act("Ann", "op");
		server.act("Ben", "hi");
	}

	boolean said(String text) throws Exception {
		return out.toString("UTF-8").contains(text);
	}

	@Test
	public void enableWritesConfigWhoseFalseDisablesFreeze() throws Exception {
		Path config = folder.getRoot().toPath().resolve("Freeze/config.yml");
		assertEquals("enabled: true\n", new String(Files.readAllBytes(config)));
		Files.write(config, "enabled: false".getBytes());
		// Rebuilding the server makes the plugin read the edited file again, while the captured
		// output is kept.
		start();
		server.act("Ann", "/freeze Ben");
		assertTrue(said("to Ann: \u00a7cPlugin Is Disabled"));
	}

	@Test
	public void disableLogsShutDown() throws Exception {
		StreamHandler log = new StreamHandler(out, new SimpleFormatter());
		server.getLogger().addHandler(log);
		server.plugin.onDisable();
		// StreamHandler buffers its records, so the shutdown line reaches the captured output only
		// after this flush.
		log.flush();
		assertTrue(said("1.0 Shutting Down!"));
	}

	@Test
	public void freezeRefusals() throws Exception {
		server.act("Ann", "/freeze");
		server.act("Ann", "/freeze Nobody");
		server.act("Ben", "/freeze Ann");
		assertTrue(said("to Ann: \u00a7cToo Few Arguments!") && said("to Ann: \u00a7cThat Player Is Not Online!"));
		assertTrue(said("to Ben: \u00a7cYou Do Not Have Permission"));
		assertFalse(said("Frozen By"));
	}

	@Test
	public void frozenPlayerIsHeldUntilFreed() throws Exception {
		String[] actions = {"interact", "hello", "break", "place", "drop", "hit Ann"};
		server.act("CONSOLE", "/freeze ben");
		assertTrue(said("to Ben: \u00a7cYou Have Been Frozen By: \u00a7aCONSOLE"));
		server.act("Ben", "move");
		assertTrue(said("Ben is teleported\nto Ben: \u00a7bYou Are Frozen!"));
		for (String action : actions) {
			// act returns false when a handler cancelled the event.
			assertFalse(action, server.act("Ben", action));
		}
		assertFalse(server.act("Ann", "hit Ben"));
		assertTrue(server.act("Ann", "break"));
		// Freezing Ben a second time releases him, as the checks below expect.
		server.act("Ann", "/freeze Ben");
		for (String action : actions) {
			assertTrue(action, server.act("Ben", action));
		}
		assertTrue(server.act("Ann", "hit Ben"));
	}
}
