// Stand-in for Bukkit's Vector.
package org.bukkit.util;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns a new vector; Bukkit's multiply changes this one.
     */
    public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
}
