// Stand-in for the server's start: loads the plugin from plugin.yml, enables it, hands it the lines typed
// on standard input as a server would, and disables it at `stop` or the end of input.
package org.bukkit;

import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.world.World;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Start {

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Start.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) Bukkit.commands.put((String) name, new PluginCommand());
		Bukkit.pluginManager = Arrays.asList(args).contains("--without-worldedit") ? new PluginManager() : new PluginManager("WorldEdit");
		new File("plugins").mkdir();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();

		World world = new World();
		Map<String, Player> players = new HashMap<>();
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				System.out.println("console: " + message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] w = line.trim().split("\\s+");
			if (w.length < 2) continue;
			if (w[0].equals("op") || w[0].equals("join")) {
				players.computeIfAbsent(w[1], Player::new).setOp(w[0].equals("op"));
			} else if (w[0].equals("form")) {
				Location location = new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				BlockFormEvent event = new BlockFormEvent(() -> location, () -> Material.valueOf(w[1]));
				Bukkit.pluginManager.callEvent(event);
				System.out.println(event.isCancelled() ? "cancelled" : "formed");
			} else if (w[0].equals("console")) {
				command(console, w[1], Arrays.copyOfRange(w, 2, w.length), false);
			} else if (!players.containsKey(w[0])) {
				System.out.println(w[0] + " is not online");
			} else if (w[1].equals("select")) {
				int[] c = Arrays.stream(w, 2, 8).mapToInt(Integer::parseInt).toArray();
				WorldEdit.getInstance().getSessionManager().get(BukkitAdapter.adapt(players.get(w[0])))
						.setSelection(world, new CuboidRegion(BlockVector3.at(c[0], c[1], c[2]), BlockVector3.at(c[3], c[4], c[5])));
			} else if (w[1].equals("tab")) {
				String[] typed = Arrays.copyOfRange(w, 3, w.length + 1);
				typed[typed.length - 1] = "";
				command(players.get(w[0]), w[2].substring(1), typed, true);
			} else {
				command(players.get(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length), false);
			}
		}
		plugin.onDisable();
	}

	private static void command(CommandSender sender, String label, String[] args, boolean tab) {
		PluginCommand command = Bukkit.commands.get(label);
		if (command == null || command.getExecutor() == null) {
			System.out.println(command == null ? "Unknown command: " + label : label + " has no executor");
		} else if (!tab) {
			// The boolean from onCommand is ignored here, whereas Bukkit sends the command's usage
			// message from plugin.yml when it returns false.
			command.getExecutor().onCommand(sender, command, label, args);
		} else if (command.getExecutor() instanceof TabExecutor executor) {
			System.out.println(executor.onTabComplete(sender, command, label, args));
		} else {
			// Without a TabExecutor this prints an empty list, unlike Bukkit, which falls back to
			// completing online player names.
			System.out.println("[]");
		}
	}
}
