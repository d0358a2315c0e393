/*
 * Does all its file work once in the constructor, then only hands out the loaded configuration and
 * the players folder.
 */
package ixderel.monotheistic.mongoose.personalfurnace.objects.managers;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

import ixderel.monotheistic.mongoose.personalfurnace.PortableFurnace;

/**
 * The data folder: config.yml, written from the jar when missing, and the players directory.
 */
public class FileManager {
    private final FileConfiguration configYml;
    private final File playersDir;

    public FileManager(final PortableFurnace pl) {
        // Runs before getConfig, so a first start loads the file just written.
        pl.saveDefaultConfig();
        this.configYml = pl.getConfig();
        this.playersDir = new File(pl.getDataFolder(), "players");
        this.playersDir.mkdirs();
    }

    public FileConfiguration getConfigYml() {
        return this.configYml;
    }

    public File getPlayersDir() {
        return this.playersDir;
    }
}
