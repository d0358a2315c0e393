/*
 * Stops vanilla handling of the portable furnace's result slot and moves its items by hand, giving
 * experience for what leaves the slot. The constructor registers one click handler with the plugin
 * manager. That handler acts only on clicks in inventories held by the plugin's furnace holder,
 * and only on the result slot. Shift-click and number-key moves go to the player's inventory,
 * pickups merge into the cursor, and drops throw the items in front of the player.
 */
package ixderel.monotheistic.mongoose.personalfurnace.listeners.inventory;

import java.util.HashMap;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ixderel.monotheistic.mongoose.personalfurnace.PortableFurnace;
import ixderel.monotheistic.mongoose.personalfurnace.objects.data.MapHolder;
import ixderel.monotheistic.mongoose.personalfurnace.objects.data.PortableFurnaceObject;

public class ClickListener {

    public ClickListener(final PortableFurnace pl) {
        registerOnClick(pl);
    }

    @SuppressWarnings("ConstantConditions")
    private void registerOnClick(final PortableFurnace portableFurnace) {
        // An empty Listener plus a lambda executor registers the handler without annotated
        // methods; the cast holds because the registered event class is InventoryClickEvent.
        portableFurnace.getServer().getPluginManager().registerEvent(
                InventoryClickEvent.class,
                new Listener() {},
                EventPriority.NORMAL,
                (ignored, event) -> click((InventoryClickEvent) event),
                portableFurnace
        );
    }

    private void click(final InventoryClickEvent event) {
        if (event.getClickedInventory() == null) return;
        // Identity comparison: only inventories whose holder is the plugin's shared holder object
        // pass.
        if (event.getClickedInventory().getHolder() != PortableFurnaceObject.getThisPluginHolder()) return;

        if (event.getSlotType() == InventoryType.SlotType.RESULT) {
            // Cancelled before any change so the server does not also apply its own result-slot
            // behaviour; the branches below write slot 2 themselves.
            event.setCancelled(true);
            ItemStack clicked = event.getCurrentItem();
            if (clicked == null) {
                return;
            }
            InventoryAction action = event.getAction();
            Inventory furnace = event.getClickedInventory();
            Player player = (Player) event.getWhoClicked();
            if (action == InventoryAction.MOVE_TO_OTHER_INVENTORY || /* Shift-Click */
                    action == InventoryAction.HOTBAR_SWAP || /* [1-9] type */
                    action == InventoryAction.HOTBAR_MOVE_AND_READD /* [1-9] type */) {
                // addItem lowers the stack it is given to what is left.
                ItemStack moved = clicked.clone();
                HashMap<Integer, ItemStack> leftovers = event
                        .getWhoClicked()
                        .getInventory()
                        .addItem(clicked);

                if (leftovers.size() == 0) {
                    furnace.setItem(2, null);
                } else {
                    // One stack was added, so leftovers hold at most one entry. Example: with 64
                    // in the slot and 10 not fitting, slot 2 keeps 10 and moved becomes 54, the
                    // amount XP is given for.
                    furnace.setItem(2, leftovers.values().toArray(new ItemStack[1])[0]);
                    moved.setAmount(moved.getAmount() - furnace.getItem(2).getAmount());
                }

                // XP only for what left the furnace.
                player.giveExp(MapHolder.xp(moved));
            } else {
                boolean pickedUp = false;
                ItemStack cursor = event.getCursor();

                int clickedAmount = clicked.getAmount();
                // A cursor holding another item is left; else it takes the result's type.
                if (cursor.getAmount() > 0 && cursor.getType() != clicked.getType()) return;
                // Also sets the type on an empty cursor, so the amounts added below form a stack
                // of the result's type.
                cursor.setType(clicked.getType());

                if (action == InventoryAction.PICKUP_ALL) {
                    clicked.setAmount(0);
                    cursor.setAmount(cursor.getAmount() + clickedAmount);
                    pickedUp = true;
                } else if (action == InventoryAction.PICKUP_HALF) {
                    // The slot keeps the larger half: 5 leaves 3 and moves 2, and 4 leaves 2 and
                    // moves 2. The explicit 1 case empties the slot, since 1/2+1 would leave the
                    // single item in place.
                    clicked.setAmount(clickedAmount == 1 ? 0 : clickedAmount % 2 == 1 ?
                            clickedAmount / 2 + 1 : clickedAmount / 2);
                    cursor.setAmount(cursor.getAmount() + clickedAmount - clicked.getAmount());
                    pickedUp = true;
                } else if (action == InventoryAction.PICKUP_ONE) {
                    clicked.setAmount(clickedAmount - 1);
                    cursor.setAmount(cursor.getAmount() + 1);
                    pickedUp = true;
                } else if (action == InventoryAction.DROP_ONE_SLOT || action == InventoryAction.DROP_ALL_SLOT) {
                    clicked.setAmount(action == InventoryAction.DROP_ONE_SLOT ? clickedAmount - 1 : 0);
                    // Drops what left the slot as the cursor stack, which was given the result's type
                    // above, in front of the player.
                    cursor.setAmount(clickedAmount - clicked.getAmount());
                    Item thrown = player.getWorld().dropItem(player.getLocation(), cursor);
                    // Scaling the look direction by 0.45 gives the thrown stack a short toss
                    // forward.
                    thrown.setVelocity(player.getLocation().getDirection().multiply(0.45));
                    furnace.setItem(2, clicked);
                    player.giveExp(MapHolder.xp(cursor));
                }

                // Drop actions do not set pickedUp, so they do not pass through this block.
                if (pickedUp) {
                    furnace.setItem(2, clicked);
                    player.setItemOnCursor(cursor);
                    // XP comes from MapHolder.xp for the difference between the old and new slot
                    // amounts; PICKUP_ONE on a stack of 8 counts one item.
                    player.giveExp(MapHolder.xp(new ItemStack(clicked.getType(), clickedAmount - clicked.getAmount())));
                }
            }
        }
    }
}
