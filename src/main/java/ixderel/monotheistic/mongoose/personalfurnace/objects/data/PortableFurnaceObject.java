/*
 * A player's furnace run as a repeating task. Each tick, run reads the three slots, lights one
 * fuel item when there is something to smelt and no burn left, and advances progress. After 200
 * burning ticks it moves one input into the result. Construction starts the task at once and can
 * fill saved contents in slot order, the same shape getSnapShot returns.
 */
package ixderel.monotheistic.mongoose.personalfurnace.objects.data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import ixderel.monotheistic.mongoose.personalfurnace.PortableFurnace;

/**
 * One player's furnace: slot 0 input, 1 fuel, 2 result, smelted every tick while its task runs.
 */
public class PortableFurnaceObject extends BukkitRunnable {
    // Shared by every furnace so ClickListener can tell them apart from other inventories.
    private static final InventoryHolder HOLDER = () -> null;

    private final Inventory inventory;
    private int burnTime;
    private int progress;

    public PortableFurnaceObject(final Player player, final PortableFurnace pl) {
        this(player, pl, null);
    }

    public PortableFurnaceObject(final Player player, final PortableFurnace pl, final ItemStack[] contents) {
        this.inventory = Bukkit.createInventory(HOLDER, InventoryType.FURNACE, player.getName() + "'s PortableFurnace");
        if (contents != null) {
            inventory.setContents(contents);
        }
        // Runs every tick from the next one on, whether or not anyone has the inventory open.
        runTaskTimer(pl, 1, 1);
    }

    public static InventoryHolder getThisPluginHolder() {
        return HOLDER;
    }

    @Override
    public void run() {
        ItemStack input = inventory.getItem(0);
        ItemStack fuel = inventory.getItem(1);
        ItemStack result = inventory.getItem(2);
        Material output = input == null ? null : MapHolder.SMELTING.get(input.getType());
        // && binds tighter than ||, so an input is smeltable when the result slot is empty, or
        // when it holds the same output below 64.
        boolean smeltable = output != null && (result == null || result.getType() == output && result.getAmount() < 64);

        // Fuel is taken only when there is something to smelt, so fuel next to a full or
        // mismatched result stays unburnt.
        if (smeltable && burnTime == 0 && fuel != null && MapHolder.FUEL.containsKey(fuel.getType())) {
            burnTime = MapHolder.FUEL.get(fuel.getType());
            fuel.setAmount(fuel.getAmount() - 1);
            inventory.setItem(1, fuel);
        }

        // Any tick with no smeltable input or no burn time loses partial progress.
        if (!smeltable || burnTime == 0) {
            progress = 0;
        } else if (++progress == 200) {
            progress = 0;
            input.setAmount(input.getAmount() - 1);
            inventory.setItem(0, input);
            inventory.setItem(2, new ItemStack(output, result == null ? 1 : result.getAmount() + 1));
        }

        // The count drops after smelting, so the tick that lights fuel also burns. Coal lit on
        // tick 1 covers ticks 1 to 1600, and it keeps burning down even when nothing can smelt.
        if (burnTime > 0) {
            burnTime--;
        }
    }

    public void openInventory(final Player player) {
        player.openInventory(inventory);
    }

    public ItemStack[] getSnapShot() {
        return inventory.getContents();
    }
}
