/*
 * Stand-in for the Hytale server: loads plugins. Each plugin jar of the mods folder holds a
 * manifest.json whose "Main" names its class; the plugin is built with its data directory,
 * mods/<Group>_<Name>, then set up.
 */
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;

public class PluginManager {
    public static void loadMods(Path modsDirectory) throws Exception {
        Files.createDirectories(modsDirectory);
        try (DirectoryStream<Path> jars = Files.newDirectoryStream(modsDirectory, "*.jar")) {
            for (Path jar : jars) {
                ClassLoader loader = new URLClassLoader(new URL[]{jar.toUri().toURL()}, PluginManager.class.getClassLoader());
                try (JarFile jarFile = new JarFile(jar.toFile());
                     Reader manifest = new InputStreamReader(jarFile.getInputStream(jarFile.getEntry("manifest.json")), StandardCharsets.UTF_8)) {
                    load(modsDirectory, manifest, loader);
                }
            }
        }
    }

    public static JavaPlugin load(Path modsDirectory, Reader manifest, ClassLoader loader) throws Exception {
        JsonObject json = JsonParser.parseReader(manifest).getAsJsonObject();
        String name = json.get("Group").getAsString() + "_" + json.get("Name").getAsString();
        Class<?> main = Class.forName(json.get("Main").getAsString(), true, loader);
        JavaPlugin plugin = (JavaPlugin) main.getConstructor(JavaPluginInit.class)
                .newInstance(new JavaPluginInit(modsDirectory.resolve(name)));
        plugin.setup();
        System.out.println("[PluginManager] Loaded " + name + " " + json.get("Version").getAsString());
        return plugin;
    }
}
