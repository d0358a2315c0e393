/*
 * Exercises the whole plugin through Console.main. run feeds script lines on standard input and
 * captures standard output with colour codes removed, and expect checks that chosen fragments
 * appear. Each run is a new server that enables the plugin and disables it at the end of input or
 * at stop. Files under plugins/PortableFurnace carry over between runs and are wiped only before
 * each test.
 */
package ixderel.monotheistic.mongoose.personalfurnace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import console.Console;

// Each job typed into the stand-in's console, in target/.
class PortableFurnaceTest {
    private static final File DATA = new File("plugins/PortableFurnace");

    @BeforeEach
    void clean() {
        new File(DATA, "config.yml").delete();
        File[] players = new File(DATA, "players").listFiles();
        // listFiles gives null when the folder does not exist yet, as before the first run.
        for (File file : players == null ? new File[0] : players) {
            file.delete();
        }
    }

    private static String run(final String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Console.main(new String[0]);
        // Removes each section sign and the code after it, the form ChatColor values print in.
        return out.toString("UTF-8").replaceAll("\u00a7.", "");
    }

    private static void expect(final String out, final String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), part);
        }
    }

    @Test
    void loadsAndRoutesBothLabelsByFoldedFirstArgument() throws Exception {
        String out = run("/portablefurnace", "/pf", "/pf nope", "/pf HELP");
        // Three pieces means the syntax message appeared twice, once for each bare label, so the
        // alias reaches the same executor; /pf HELP reaching Help: shows the subcommand is matched
        // ignoring case.
        assertEquals(3, out.split("Invalid syntax, use /pf help").length);
        expect(out, "\"nope\" is not a valid command!", "Help:");
        assertTrue(new File(DATA, "config.yml").isFile() && new File(DATA, "players").isDirectory());
    }

    @Test
    void helpListsCommandsChecksArgumentsAndPermission() throws Exception {
        // The console sender passes every permission check, so the refusal comes only from b's
        // denied node.
        expect(run("/pf help", "/pf help x", "join b", "deny b portablefurnace.help", "b /pf help"),
                "/pf furnace: Opens the PortableFurnace utility", "/pf help: Shows descriptions",
                "usage is /portablefurnace help", "[b] [PortableFurnace] You do not have permission");
    }

    @Test
    void opensEachPlayersOwnFurnace() throws Exception {
        // Puts go into whatever the player has open, so SAND lands in a's furnace and b first sees
        // an empty one. Denying only portablefurnace.help also refuses b's furnace command.
        expect(run("join a", "join b", "a /pf furnace", "put a 0 SAND 1", "b /pf furnace", "show b", "show a", "/pf furnace",
                        "a /pf furnace x", "deny b portablefurnace.help", "b /pf furnace"),
                "open [null, null, null]", "open [SAND x1, null, null]", "You must be a player",
                "[a] [PortableFurnace] Invalid syntax. Correct usage is /portablefurnace furnace", "[b] [PortableFurnace] You do not");
    }

    @Test
    void smeltsOneItemEachTwoHundredTicksOnlyWithFuelAndRoom() throws Exception {
        // a lights its coal on the first tick and gets its first ingot at tick 200 and its third
        // at 600, inside coal's 1600 ticks. b never smelts without fuel. c's GLASS blocks the
        // result slot, so its coal is never taken.
        expect(run("join a", "join b", "join c", "a /pf furnace", "b /pf furnace", "c /pf furnace", "put a 0 IRON_ORE 3",
                        "put a 1 COAL 1", "put b 0 IRON_ORE 2", "put c 0 IRON_ORE 3", "put c 1 COAL 1", "put c 2 GLASS 1",
                        "tick 199", "show a", "tick 1", "show a", "tick 400", "show a", "show b", "show c"),
                "open [IRON_ORE x3, null, null]", "open [IRON_ORE x2, null, IRON_INGOT x1]", "open [null, null, IRON_INGOT x3]",
                "open [IRON_ORE x2, null, null]", "open [IRON_ORE x3, COAL x1, GLASS x1]");
    }

    @Test
    void resultMovesToCursorWithXpForWhatLeftTheSlot() throws Exception {
        // XP is rounded per click: taking 3 of 7 gives round(2.1) = 2, the other 4 add round(2.8)
        // = 3 for 5, and one more adds 1 for 6. Clicking the input slot, or GLASS that cannot join
        // the held ingots, changes nothing.
        expect(run("join a", "a /pf furnace", "put a 2 IRON_INGOT 7", "click a 2 PICKUP_HALF", "show a", "click a 2 PICKUP_ALL",
                        "show a", "put a 2 IRON_INGOT 2", "click a 2 PICKUP_ONE", "click a 0 PICKUP_ALL", "show a",
                        "put a 2 GLASS 2", "click a 2 PICKUP_ALL", "show a"),
                "IRON_INGOT x4] inventory cursor IRON_INGOT x3 xp 2 ", "null] inventory cursor IRON_INGOT x7 xp 5 ",
                "IRON_INGOT x1] inventory cursor IRON_INGOT x8 xp 6 ", "GLASS x2] inventory cursor IRON_INGOT x8");
    }

    @Test
    void resultMovesToInventoryOrWorldWithXpForWhatLeftTheSlot() throws Exception {
        // Before a furnace is opened, the player's own inventory is the open one, so these puts
        // leave room for only 4 more ingots, all in slot 0.
        String full = "put a 0 IRON_INGOT 60";
        for (int slot = 1; slot < 36; slot++) {
            full += "\nput a " + slot + " STONE 64";
        }
        // Shift-click moves 4 of 10 ingots for round(2.8) = 3 XP, and hotbar swap changes nothing.
        // Dropping one and then the rest adds round(0.7) = 1 and round(3.5) = 4, for 8.
        expect(run("join a", full, "a /pf furnace", "put a 2 IRON_INGOT 10", "click a 2 MOVE_TO_OTHER_INVENTORY",
                        "click a 2 HOTBAR_SWAP", "show a", "click a 2 DROP_ONE_SLOT", "click a 2 DROP_ALL_SLOT", "show a"),
                "IRON_INGOT x6] inventory 0=IRON_INGOT x64 1=STONE", "xp 3 dropped []",
                "null] inventory 0=IRON_INGOT x64", "xp 8 dropped [IRON_INGOT x1, IRON_INGOT x5]");
    }

    @Test
    void savesOnQuitAndStopAndLoadsOnJoin() throws Exception {
        // a's furnace is saved on quit and loaded on rejoin; b's is saved by the stop line.
        expect(run("join a", "a /pf furnace", "put a 0 SAND 5", "quit a", "join a", "a /pf furnace", "show a", "join b",
                "b /pf furnace", "put b 0 SAND 2", "stop"), "open [SAND x5, null, null]");
        expect(run("join a", "a /pf furnace", "show a", "join b", "b /pf furnace", "show b", "join c"),
                "open [SAND x5, null, null]", "open [SAND x2, null, null]");
        // c never opened a furnace but still has a file.
        assertEquals(3, new File(DATA, "players").list().length);
    }

    @Test
    void backsUpEveryDelayOnlyWhenEnabled() throws Exception {
        // The first backup fires on tick 6000, not on tick 5999.
        assertFalse(run("join a", "tick 5999").contains("Backing up"));
        expect(run("join a", "tick 6000"), "[a] [PortableFurnace] Backing up 1 Players...", "[a] [PortableFurnace]Backup Complete");
        // Replaces the whole config, so the later run finds only this key, set to false.
        Files.write(new File(DATA, "config.yml").toPath(), "do backup: false".getBytes());
        assertFalse(run("join a", "tick 6000").contains("Backing up"));
    }
}
