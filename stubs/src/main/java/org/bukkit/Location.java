// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    /**
     * Fixed here; Bukkit derives it from yaw and pitch.
     */
    public Vector getDirection() { return new Vector(0, 0, 1); }
}
