// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long now;

    /**
     * The plugin argument is ignored, unlike Bukkit.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, now + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    /**
     * Time advances only when this is called.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            now++;
            tasks.removeIf(task -> task.cancelled);
            for (BukkitTask task : tasks) {
                if (task.next <= now) {
                    task.next = now + task.period;
                    task.task.run();
                }
            }
        }
    }
}
