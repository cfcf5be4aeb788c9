package com.solvaza.plugin;

import com.hypixel.hytale.server.core.plugin.PluginManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import standin.StandInServer;

/**
 * Starts the stand-in server on a folder and loads the plugin through its manifest, as the server
 * loads a mods-folder jar; console lines run through it and what they print comes back.
 */
final class StandIn {
    final Path folder;
    final StandInServer server;
    final String startOutput;

    StandIn(Path folder) throws Exception {
        this.folder = folder;
        this.server = new StandInServer(folder);
        this.startOutput = capture(() -> {
            try (Reader manifest = new InputStreamReader(getClass().getResourceAsStream("/manifest.json"), StandardCharsets.UTF_8)) {
                PluginManager.load(server.getModsDirectory(), manifest, getClass().getClassLoader());
            }
        });
    }

    Path config() {
        return folder.resolve("mods/VariousNotification/config.json");
    }

    String run(String... lines) throws Exception {
        return runRaw(lines).replaceAll("\u001b\\[[0-9;]*m", "");
    }

    /** With the ANSI colours. */
    String runRaw(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) server.run(line);
        });
    }

    interface Action {
        void run() throws Exception;
    }

    private static String capture(Action action) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
