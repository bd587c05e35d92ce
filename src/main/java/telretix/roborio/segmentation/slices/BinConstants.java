package telretix.roborio.segmentation.slices;

/**
 * Slice boundaries, ascending, in each feature's own units. COARSE has the fewest boundaries and
 * FINE the most; UNSLICED has none, so the whole range is one bin.
 */
public final class BinConstants {
    public static final double[] UNSLICED = {};

    // Flight time, in ticks (0 to 100).
    public static final double[] FLIGHT_COARSE = { 30, 60 };
    public static final double[] FLIGHT_MEDIUM = { 15, 30, 50, 75 };
    public static final double[] FLIGHT_FINE = { 10, 20, 30, 40, 55, 70, 85 };

    // Lateral velocity (0 to 8).
    public static final double[] LAT_VEL_COARSE = { 2, 5 };
    public static final double[] LAT_VEL_MEDIUM = { 1, 3, 5, 7 };
    public static final double[] LAT_VEL_FINE = { 0.5, 1.5, 2.5, 3.5, 4.5, 5.5, 6.5, 7.5 };

    // Advancing velocity (-8 to 8).
    public static final double[] ADV_VEL_COARSE = { -2, 2 };
    public static final double[] ADV_VEL_MEDIUM = { -4, -1, 1, 4 };
    public static final double[] ADV_VEL_FINE = { -6, -4, -2, -0.5, 0.5, 2, 4, 6 };

    // Forward and reverse wall distance (0 to 1.5).
    public static final double[] WALL_COARSE = { 0.35, 0.75 };
    public static final double[] WALL_MEDIUM = { 0.15, 0.35, 0.6, 1.0 };
    public static final double[] WALL_FINE = { 0.1, 0.2, 0.3, 0.45, 0.6, 0.8, 1.0, 1.25 };

    // Acceleration (-2 to 1).
    public static final double[] ACCEL_COARSE = { -0.5, 0.5 };
    public static final double[] ACCEL_MEDIUM = { -1.5, -0.5, 0, 0.5 };
    public static final double[] ACCEL_FINE = { -1.5, -1, -0.5, -0.1, 0.1, 0.5, 0.9 };

    // Direction-change ratio (1 and up).
    public static final double[] DIR_CHANGE_COARSE = { 1.5, 3 };
    public static final double[] DIR_CHANGE_MEDIUM = { 1.25, 1.75, 2.5, 4 };
    public static final double[] DIR_CHANGE_FINE = { 1.1, 1.3, 1.6, 2, 2.5, 3.5, 5 };

    // Displacement (0 to 1).
    public static final double[] DISPLACEMENT_COARSE = { 0.3, 0.7 };
    public static final double[] DISPLACEMENT_MEDIUM = { 0.2, 0.4, 0.6, 0.8 };
    public static final double[] DISPLACEMENT_FINE = { 0.1, 0.2, 0.3, 0.45, 0.6, 0.75, 0.9 };

    private BinConstants() {
    }
}
