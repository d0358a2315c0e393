/*
 * The tables are filled once when the class loads. smelt writes a recipe and its experience in one
 * call, so the two stay in step. PortableFurnaceObject reads SMELTING and FUEL every tick, and xp
 * prices a stack of results.
 */
package ixderel.monotheistic.mongoose.personalfurnace.objects.data;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Vanilla furnace tables: input to output, fuel to burn ticks, output to XP per item.
 */
public final class MapHolder {
    public static final Map<Material, Material> SMELTING = new EnumMap<>(Material.class);
    public static final Map<Material, Integer> FUEL = new EnumMap<>(Material.class);
    private static final Map<Material, Double> XP = new EnumMap<>(Material.class);

    static {
        smelt(Material.IRON_ORE, Material.IRON_INGOT, 0.7);
        smelt(Material.GOLD_ORE, Material.GOLD_INGOT, 1.0);
        smelt(Material.BEEF, Material.COOKED_BEEF, 0.35);
        smelt(Material.PORKCHOP, Material.COOKED_PORKCHOP, 0.35);
        smelt(Material.CHICKEN, Material.COOKED_CHICKEN, 0.35);
        smelt(Material.COD, Material.COOKED_COD, 0.35);
        smelt(Material.SALMON, Material.COOKED_SALMON, 0.35);
        smelt(Material.POTATO, Material.BAKED_POTATO, 0.35);
        smelt(Material.SAND, Material.GLASS, 0.1);
        smelt(Material.COBBLESTONE, Material.STONE, 0.1);
        smelt(Material.CLAY_BALL, Material.BRICK, 0.3);
        // OAK_LOG is in both tables; the slot it sits in decides whether it is smelted or burnt.
        smelt(Material.OAK_LOG, Material.CHARCOAL, 0.15);

        // At 200 ticks per item, one COAL (1600 ticks) smelts 8 items and one COAL_BLOCK smelts
        // 80.
        FUEL.put(Material.COAL, 1600);
        FUEL.put(Material.CHARCOAL, 1600);
        FUEL.put(Material.COAL_BLOCK, 16000);
        FUEL.put(Material.OAK_PLANKS, 300);
        FUEL.put(Material.OAK_LOG, 300);
        FUEL.put(Material.STICK, 100);
        FUEL.put(Material.BLAZE_ROD, 2400);
    }

    private static void smelt(final Material input, final Material output, final double xp) {
        SMELTING.put(input, output);
        XP.put(output, xp);
    }

    /**
     * Amount times per-item experience, rounded half up: 3 IRON_INGOT give round(2.1) = 2, and 7
     * give round(4.9) = 5; a type with no recipe gives 0.
     */
    public static int xp(final ItemStack stack) {
        return (int) Math.round(stack.getAmount() * XP.getOrDefault(stack.getType(), 0.0));
    }
}
