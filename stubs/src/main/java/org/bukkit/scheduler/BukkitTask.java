// Stand-in for Bukkit's BukkitTask.
package org.bukkit.scheduler;

/**
 * A class here; Bukkit's BukkitTask is an interface.
 */
public class BukkitTask {
    final Runnable task;
    final long period;
    long next;
    boolean cancelled;

    BukkitTask(Runnable task, long next, long period) {
        this.task = task;
        this.next = next;
        this.period = period;
    }

    public void cancel() { cancelled = true; }
}
