// Stand-in for the server's console: loads the plug-in that plugin.yml names and plays the lines it reads.
package console;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements CommandSender {
    private static Server server;

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Bukkit.setServer(server = new Server());
        Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, properties) -> {
            PluginCommand command = new PluginCommand();
            server.commands.put(name, command);
            properties.getOrDefault("aliases", new ArrayList<>()).forEach(alias -> server.commands.put(alias, command));
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init((String) yml.get("name"));
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                play(line.split(" "));
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
        plugin.onDisable();
    }

    private static void play(String[] w) {
        int at = w[0].startsWith("/") ? 0 : 1;
        Player player = server.players.get(w[w[at].startsWith("/") ? 0 : 1]);
        Inventory open = player == null ? null : player.getOpenInventory().getTopInventory();
        if (w[at].startsWith("/")) {
            String label = w[at].substring(1);
            server.commands.get(label).execute(at == 0 ? new Console() : player, label, Arrays.copyOfRange(w, at + 1, w.length));
        } else if (w[0].equals("tick")) {
            server.getScheduler().tick(Integer.parseInt(w[1]));
        } else if (w[0].equals("join")) {
            server.players.put(w[1], new Player(w[1]));
            server.getPluginManager().callEvent(new PlayerJoinEvent(server.players.get(w[1])));
        } else if (w[0].equals("deny")) {
            player.denied.add(w[2]);
        } else if (w[0].equals("quit")) {
            server.getPluginManager().callEvent(new PlayerQuitEvent(player));
            server.players.remove(w[1]);
        } else if (w[0].equals("put")) {
            open.setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3]), Integer.parseInt(w[4])));
        } else if (w[0].equals("click")) {
            int slot = Integer.parseInt(w[2]);
            server.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory(), open.getType()
                    == InventoryType.FURNACE ? InventoryType.SlotType.values()[slot] : InventoryType.SlotType.CONTAINER,
                    slot, InventoryAction.valueOf(w[3])));
        } else if (w[0].equals("show")) {
            String own = "";
            for (int i = 0; i < 36; i++) {
                own += player.getInventory().getItem(i) == null ? "" : " " + i + "=" + player.getInventory().getItem(i);
            }
            System.out.println("open " + Arrays.toString(open.getContents()) + " inventory" + own + " cursor "
                    + player.getItemOnCursor() + " xp " + player.getTotalExperience() + " dropped " + server.world.getEntities());
        }
    }

    public void sendMessage(String message) { System.out.println(message); }

    public boolean hasPermission(String name) { return true; }
}
