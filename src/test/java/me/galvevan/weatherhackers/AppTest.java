package me.galvevan.weatherhackers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Each test starts the stand-in server in a JVM and a folder of its own, as the README's start does,
 * types the given lines and reads what the server printed.
 */
class AppTest {

	/**
	 * A fresh folder per test. The saving test runs twice in one folder, so the second start loads
	 * what the first one saved.
	 */
	@TempDir
	Path dir;

	private List<String> run(String input, String... args) throws Exception {
		// The child runs on this JVM and class path, so it finds the plugin, its plugin.yml and
		// the stubs.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "org.bukkit.Start"));
		Collections.addAll(command, args);
		Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing standard input ends the start's read loop, which disables the plugin. Without it
		// the child would wait for more lines.
		try (OutputStream in = process.getOutputStream()) {
			in.write(input.getBytes());
		}
		// This returns only once the child closes its output. Errors are merged into the same
		// stream by the builder.
		List<String> lines = new String(process.getInputStream().readAllBytes()).lines().toList();
		assertEquals(0, process.waitFor(), String.join("\n", lines));
		return lines;
	}

	/** The lines after the banner and the greeting, without colour codes and the [WeatherHackers] tag. */
	private List<String> replies(String input, String... args) throws Exception {
		List<String> lines = run(input, args);
		return lines.subList(4, lines.size()).stream().map(line -> line.replaceAll("\u00a7.|\\[WeatherHackers\\] ", "")).toList();
	}

	@Test
	void enablingMakesTheFoldersAndPrintsTheBannerAndWithoutWorldEditBindsNoNofrost() throws Exception {
		// Without WorldEdit, //nofrost is unbound, so the start prints its label "/nofrost" with
		// no executor, and snow still forms.
		List<String> lines = run("op p1\np1 select 0 0 0 9 9 9\np1 //nofrost\nform SNOW 1 1 1\n", "--without-worldedit");
		assertTrue(lines.get(1).contains("W E A T H E R   H A C K E R S") && lines.get(3).contains("Good Morning"));
		assertTrue(Files.isDirectory(dir.resolve("plugins/WeatherHackers/nofrost")) && Files.isDirectory(dir.resolve("plugins/WeatherHackers/regional")));
		assertEquals(List.of("/nofrost has no executor", "formed"), lines.subList(4, lines.size()));
	}

	@Test
	void ptimeSetsAFixedTimeByNameOrTicksAndResets() throws Exception {
		// /ptime with no argument also resets, which gives the second reset pair. Completion lists
		// only for the first argument and only for p1.
		assertEquals(List.of("p1: Successfully changed the personal time to 6000", "p1: Your player time is 6000",
				"p1: Successfully changed the personal time to 1234", "p1: Your player time is 1234",
				"p1: Successfully reset your personal time!", "p1: Your time is synced with server time.",
				"p1: Successfully reset your personal time!", "p1: Your time is synced with server time.",
				"[reset, afternoon, day, midnight, morning, night, noon, dawn, dusk]", "[]", "[]"),
				replies("op p1\njoin p2\np1 /ptime NOON\np1 /weatherhackers\np1 /ptime 1234\np1 /weatherhackers\np1 /ptime reset\n"
						+ "p1 /weatherhackers\np1 /ptime dawn\np1 /ptime\np1 /weatherhackers\np1 tab /ptime\np1 tab /ptime noon\np2 tab /ptime\n")
						.stream().filter(line -> !line.contains("weather is") && !line.endsWith("23000")).toList());
	}

	@Test
	void pweatherSetsClearOrDownfallInAnyCaseAndResets() throws Exception {
		assertEquals(List.of("p1: Successfully changed the personal weather to DOWNFALL", "p1: Your player weather is DOWNFALL",
				"p1: Successfully changed the personal weather to CLEAR", "p1: Your player weather is CLEAR",
				"p1: Successfully reset your personal weather!", "p1: Your weather is synced with server weather.",
				"[reset, clear, downfall]", "[]"),
				replies("op p1\njoin p2\np1 /pweather DownFall\np1 /weatherhackers\np1 /pweather clear\np1 /weatherhackers\n"
						+ "p1 /pweather reset\np1 /weatherhackers\np1 tab /pweather\np2 tab /pweather\n")
						.stream().filter(line -> !line.contains("time is")).toList());
	}

	@Test
	void weatherhackersReportsSyncedThenPersonalTimeAndWeather() throws Exception {
		assertEquals(List.of("p1: Your time is synced with server time.", "p1: Your weather is synced with server weather.",
				"p1: Your player time is 14000", "p1: Your player weather is CLEAR"),
				replies("op p1\np1 /weatherhackers\np1 /ptime night\np1 /pweather clear\np1 /weatherhackers\n")
						.stream().filter(line -> !line.contains("Successfully")).toList());
	}

	@Test
	void nofrostAddsTheSelectionAndRemoveDropsRegionsSharingAChunk() throws Exception {
		// The first region covers chunks 0 to 1 and the second chunks 2 to 3, in both x and z. The
		// selection 30..31 lies in chunk 1, so remove drops only the first.
		assertEquals(List.of("formed", "p1: Disabled natural snow forming in selection!", "cancelled",
				"p1: Disabled natural snow forming in selection!", "cancelled",
				"p1: Removed no snow region from CHUNKS of the selection!", "formed", "cancelled"),
				replies("op p1\nform SNOW 5 64 5\np1 select 0 60 0 20 70 20\np1 //nofrost\nform SNOW 5 64 5\n"
						+ "p1 select 40 60 40 50 70 50\np1 //nofrost\nform SNOW 45 64 45\n"
						+ "p1 select 30 0 30 31 0 31\np1 //nofrost remove\nform SNOW 5 64 5\nform SNOW 45 64 45\n"));
	}

	@Test
	void snowIsCancelledOnlyInsideARegionAndOtherBlocksForm() throws Exception {
		// Both corners, given highest first, are inside. x 21 and y 59 lie just outside, and ice
		// forms anywhere.
		assertEquals(List.of("cancelled", "cancelled", "formed", "formed", "formed"),
				replies("op p1\np1 select 20 70 20 0 60 0\np1 //nofrost\nform SNOW 0 60 0\nform SNOW 20 70 20\n"
						+ "form SNOW 21 70 20\nform SNOW 5 59 5\nform ICE 5 64 5\n").subList(1, 6));
	}

	@Test
	void stoppingSavesTheRegionsAndTheNextStartLoadsThem() throws Exception {
		run("op p1\np1 select 0 60 0 20 70 20\np1 //nofrost\np1 select -5 1 -5 -1 2 -1\np1 //nofrost\nstop\n");
		Path nofrost = dir.resolve("plugins/WeatherHackers/nofrost");
		assertEquals(Map.of("xFrom", 0, "yFrom", 60, "zFrom", 0, "xTo", 20, "yTo", 70, "zTo", 20), new Yaml().load(Files.readString(nofrost.resolve("0.yml"))));
		assertTrue(Files.exists(nofrost.resolve("1.yml")));
		// The start must report this broken file first and still load 0.yml and 1.yml.
		Files.writeString(nofrost.resolve("2.yml"), "xFrom: [");
		List<String> lines = run("form SNOW 5 64 5\nform SNOW -3 1 -3\nform SNOW 5 0 5\n");
		assertTrue(lines.get(0).contains("Could not load nofrost region 2.yml"), lines.get(0));
		assertEquals(List.of("cancelled", "cancelled", "formed"), lines.stream().filter(line -> line.matches("cancelled|formed")).toList());
	}

	@Test
	void errorPaths() throws Exception {
		// The console has every permission, so these rejections come only from its not being a
		// player.
		List<String> expected = new ArrayList<>(Collections.nCopies(4, "console: Only players can execute this command!"));
		Collections.addAll(expected, "p2: Insufficent permission weatherhackers.ptime!", "p2: Insufficent permission weatherhackers.pweather!",
				"p2: Insufficent permissions!", "p2: Insufficent permission weatherhackers.nofrost!", "p1: Invalid arguments!",
				"p1: Invalid arguments!", "p1: Invalid/Incomplete region!", "p1: Invalid/Incomplete region!",
				"p1: Your time is synced with server time.", "p1: Your weather is synced with server weather.");
		// p1 has made no selection, so both //nofrost forms answer with an invalid region.
		assertEquals(expected, replies("op p1\njoin p2\nconsole ptime noon\nconsole pweather clear\nconsole weatherhackers\nconsole /nofrost\n"
				+ "p2 /ptime noon\np2 /pweather clear\np2 /weatherhackers\np2 //nofrost\n"
				+ "p1 /ptime teatime\np1 /pweather snow\np1 //nofrost\np1 //nofrost remove\np1 /weatherhackers\n"));
	}
}
