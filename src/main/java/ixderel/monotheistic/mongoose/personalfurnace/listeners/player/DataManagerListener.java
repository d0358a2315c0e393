/*
 * Loads and saves each player's furnace contents as Kryo files named by UUID in the players
 * directory. On join it reads the file into a new cache entry, or creates an empty entry and an
 * empty file. On quit it writes the snapshot, cancels the furnace object and drops it from the
 * cache. When the config's "do backup" flag is set, a repeating main-thread task writes every
 * online player's snapshot. All reads and writes share one Kryo instance.
 */
package ixderel.monotheistic.mongoose.personalfurnace.listeners.player;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.UnsafeInput;
import com.esotericsoftware.kryo.io.UnsafeOutput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.objenesis.strategy.StdInstantiatorStrategy;

import ixderel.monotheistic.mongoose.personalfurnace.PortableFurnace;
import ixderel.monotheistic.mongoose.personalfurnace.objects.data.PortableFurnaceObject;
import ixderel.monotheistic.mongoose.personalfurnace.objects.managers.FileManager;

public class DataManagerListener {

    private final FileManager fileManager;
    private Kryo kryo;
    private Logger logger;
    private PortableFurnace pl;
    private Map<UUID, PortableFurnaceObject> cache;

    public DataManagerListener(final PortableFurnace portableFurnace) {
        this.kryo = new Kryo();
        // Tries no-arg constructors first and falls back to Objenesis, so classes without one can
        // still be read back.
        this.kryo.setInstantiatorStrategy(new Kryo.DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));

        // Registered before the join handler is set up, because that handler can thaw a file as
        // soon as it runs.
        BukkitSerializers.registerSerializer(kryo);

        this.pl = portableFurnace;
        this.logger = portableFurnace.getLogger();
        this.fileManager = portableFurnace.getFileManager();
        this.cache = pl.getCache();

        registerOnJoin(portableFurnace);
        registerOnLeave(portableFurnace);

        if (fileManager.getConfigYml().getBoolean("do backup")) {
            scheduleBackup(portableFurnace);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void registerOnJoin(final PortableFurnace portableFurnace) {
        portableFurnace.getServer().getPluginManager().registerEvent(
                PlayerJoinEvent.class,
                new Listener() {},
                EventPriority.NORMAL,
                (ignored, event) -> playerJoin((PlayerJoinEvent) event),
                portableFurnace
        );
    }

    @SuppressWarnings("ConstantConditions")
    private void registerOnLeave(final PortableFurnace portableFurnace) {
        portableFurnace.getServer().getPluginManager().registerEvent(
                PlayerQuitEvent.class,
                new Listener() {},
                EventPriority.NORMAL,
                (ignored, event) -> playerQuit((PlayerQuitEvent) event),
                portableFurnace
        );
    }

    private void playerJoin(final PlayerJoinEvent event) {
        File file = new File(fileManager.getPlayersDir() + "/" + event.getPlayer().getUniqueId() + ".dat");
        if (file.exists()) {
            try {
                cache.put(
                        event.getPlayer().getUniqueId(),
                        new PortableFurnaceObject(
                                event.getPlayer(),
                                pl,
                                thaw(kryo, file)
                        )
                );
            } catch (IOException e) {
                // On a read failure the player gets no cache entry, so later cache lookups for
                // that UUID return null.
                logger.severe("An error has occured! Contact the author for assistance.");
                e.printStackTrace();
            }
        } else {
            // First join: the player gets a fresh object with no stored contents, and an empty
            // file is created for later saves.
            cache.put(event.getPlayer().getUniqueId(), new PortableFurnaceObject(event.getPlayer(), pl));
            try {
                file.createNewFile();
            } catch (IOException e) {
                logger.severe("An error has occured! Contact the author for assistance.");
                e.printStackTrace();
            }
        }
    }

    private void playerQuit(final PlayerQuitEvent event) {
        // Saved before removal, because backupPlayer reads the player's entry from the cache.
        backupPlayer(event.getPlayer());
        PortableFurnaceObject furnace = cache.get(event.getPlayer().getUniqueId());
        furnace.cancel();
        cache.remove(event.getPlayer().getUniqueId());
    }

    public void backupPlayer(final Player player) {
        ItemStack[] snapshot = cache.get(player.getUniqueId()).getSnapShot();

        // A null snapshot writes nothing and leaves any earlier file as it was.
        if (snapshot != null) {
            try {
                freeze(kryo, new File(fileManager.getPlayersDir() + "/" + player.getUniqueId() + ".dat"), snapshot);
            } catch (IOException e) {
                logger.severe("An error has occurred! Contact the author for assistance.");
                e.printStackTrace();
            }
        }
    }

    private void scheduleBackup(final PortableFurnace pl) {
        // Each unit of the config value is 1200 ticks, one minute at 20 ticks per second. A value
        // of 5 gives 6000 ticks for both the first delay and the period.
        long backupDelay = fileManager.getConfigYml().getInt("backup delay") * 1200;
        Bukkit.getScheduler().runTaskTimer(pl, () -> {
            Bukkit.broadcastMessage(
                    pluginTag() + ChatColor.GRAY + ChatColor.ITALIC + " Backing up " + Bukkit.getOnlinePlayers().size() + " Players..."
            );
            Bukkit.getServer().getOnlinePlayers().forEach(this::backupPlayer);
            Bukkit.broadcastMessage(pluginTag() + ChatColor.GRAY + ChatColor.ITALIC + "Backup Complete");
        }, backupDelay, backupDelay);
    }

    private void freeze(final Kryo kryo, final File file, final Object value) throws IOException {
        if (!file.getParentFile().exists()) {
            // mkdir creates only the last directory level, not missing parents above it.
            file.getParentFile().mkdir();
        }

        try (UnsafeOutput out = new UnsafeOutput(new FileOutputStream(file))) {
            // Storing the class with the object lets thaw read it back without being told the
            // type; try-with-resources closes and flushes the stream.
            kryo.writeClassAndObject(out, value);
        }
    }

    private <Type> Type thaw(final Kryo kryo, final File file) throws IOException {
        // Uses null as the default, so a missing file or a stored null yields null.
        return thaw(kryo, file, null);
    }

    private <Type> Type thaw(final Kryo kryo, final File file, final Type defaultValue) throws IOException {
        if (file.exists()) {
            try (UnsafeInput in = new UnsafeInput(new FileInputStream(file))) {
                @SuppressWarnings("unchecked")
                Type value = (Type) kryo.readClassAndObject(in);
                // Unchecked cast: a stored value of another class fails only where the caller uses
                // the result, not here.
                return (value != null ? value : defaultValue);
            }
        } else {
            return defaultValue;
        }
    }

    private String pluginTag() {
        return ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "PortableFurnace" + ChatColor.DARK_GRAY + "]" + ChatColor.RESET;
    }
}
