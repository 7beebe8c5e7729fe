// Stand-in for the Bukkit server API: only what the plugin and the start call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final String name = new Yaml().<Map<String, Object>>load(getTextResource("plugin.yml")).get("name").toString();
	private final Logger logger = new Logger(name, null) {
		@Override
		public void log(LogRecord record) {
			System.out.println("[" + name + "] " + record.getMessage());
		}
	};

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	/** plugins/<plugin name> under the working directory. */
	public File getDataFolder() {
		return new File("plugins", name);
	}

	/** A reader over a resource bundled with the plugin, or null when there is none. */
	public Reader getTextResource(String file) {
		InputStream in = getClass().getClassLoader().getResourceAsStream(file);
		return in == null ? null : new InputStreamReader(in, StandardCharsets.UTF_8);
	}
}
