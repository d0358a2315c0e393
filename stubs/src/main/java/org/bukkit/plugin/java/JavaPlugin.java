// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Sets the data folder to plugins/<name>, which in Bukkit the plugin loader supplies;
     * getLogger fails before this call.
     */
    public void init(String name) { dataFolder = new File("plugins", name); }

    public Server getServer() { return Bukkit.getServer(); }

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public PluginCommand getCommand(String name) { return getServer().commands.get(name); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        return config == null ? config = new FileConfiguration(new File(dataFolder, "config.yml")) : config;
    }

    public abstract void onEnable();

    public abstract void onDisable();
}
