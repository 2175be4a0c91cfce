// Stand-in for Bukkit's old Configuration: a YAML file.
package org.bukkit.util.config;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root = new HashMap<>();

	/**
	 * Loads at once; Bukkit's needs load().
	 */
	public Configuration(File file) throws IOException {
		this.file = file;
		if (file.exists())
			try (Reader in = new FileReader(file)) { root = new Yaml().load(in); }
	}

	/**
	 * Flat keys; Bukkit splits paths on dots.
	 */
	public Object getProperty(String key) { return root.get(key); }
	public void setProperty(String key, Object value) { root.put(key, value); }
	public String getString(String key) { return Objects.toString(root.get(key), null); }

	public boolean save() {
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(root).getBytes());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
