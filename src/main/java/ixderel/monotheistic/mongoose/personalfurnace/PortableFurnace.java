/*
 * Entry point: onEnable prepares the data folder through FileManager, binds the portablefurnace
 * command to a CommandManager, and constructs the click and player-data listeners. onDisable
 * passes every online player to the data listener's backupPlayer. Furnaces live in one UUID-keyed
 * map that other classes reach through getCache.
 */
package ixderel.monotheistic.mongoose.personalfurnace;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

import ixderel.monotheistic.mongoose.personalfurnace.commands.CommandManager;
import ixderel.monotheistic.mongoose.personalfurnace.listeners.inventory.ClickListener;
import ixderel.monotheistic.mongoose.personalfurnace.listeners.player.DataManagerListener;
import ixderel.monotheistic.mongoose.personalfurnace.objects.data.PortableFurnaceObject;
import ixderel.monotheistic.mongoose.personalfurnace.objects.managers.FileManager;

public class PortableFurnace extends JavaPlugin {
    /**
     * getCache returns this map itself, so a change made by one caller is seen by every other.
     */
    private final Map<UUID, PortableFurnaceObject> cache = new HashMap<>();
    private FileManager fileManager;
    private DataManagerListener dataManagerListener;

    @Override
    public void onEnable() {
        // Built first, so getFileManager is already set when the command and listeners are
        // constructed.
        this.fileManager = new FileManager(this);
        getCommand("portablefurnace").setExecutor(new CommandManager(this));
        new ClickListener(this);
        this.dataManagerListener = new DataManagerListener(this);
    }

    @Override
    public void onDisable() {
        // A server disables its plugins before its players quit.
        getServer().getOnlinePlayers().forEach(dataManagerListener::backupPlayer);
    }

    public Map<UUID, PortableFurnaceObject> getCache() {
        return this.cache;
    }

    public FileManager getFileManager() {
        return this.fileManager;
    }
}
