/*
 * Pairs an eight-value feature vector taken from a RobotState with a larger table of bin layouts
 * over those eight positions, as overrides of FeatureSetBase. The first six values match what
 * KnnBinsCompact produces. The last two add a value built from timeSinceDirectionChange and flight
 * time, and then the raw displacement. getBins supplies rows whose k-th cell is the BinConstants
 * array set against value k of extractFeatures, and neither method keeps state between calls.
 */
package telretix.roborio.features;

import telretix.roborio.stats.FeatureSetBase;
import telretix.roborio.tracking.snapshots.RobotState;

import static telretix.roborio.segmentation.slices.BinConstants.*;

/**
 * Differs from KnnBinsSecondary only in its getBins table. The two extractFeatures methods are
 * identical, so both sets bin the same vector.
 */
public class KnnBinsPrimary extends FeatureSetBase {
    /**
     * Returns fifty rows of eight cells each, grouped by column 0: twenty-four rows leave flight
     * time UNSLICED, then seven are FLIGHT_COARSE, six FLIGHT_FINE and thirteen FLIGHT_MEDIUM.
     */
    @Override
    public double[][][] getBins() {
        // A new outer array is built per call, but every cell is a reference to a shared
        // BinConstants array. Writing into a returned cell therefore alters that constant for all
        // rows and all feature sets that use it. WALL_* arrays appear in both column 3 and column
        // 4, so the forward and reverse wall distances are cut by the same arrays. For example,
        // the row holding WALL_FINE, WALL_FINE slices both distances with WALL_FINE. Adding a
        // feature means widening every row so that its cells stay aligned with extractFeatures.
        return new double[][][]{
                { UNSLICED, LAT_VEL_COARSE, UNSLICED, WALL_MEDIUM, UNSLICED, ACCEL_MEDIUM, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_COARSE, ADV_VEL_FINE, UNSLICED, UNSLICED, ACCEL_MEDIUM, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_COARSE, UNSLICED, WALL_FINE, UNSLICED, UNSLICED, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_COARSE, UNSLICED, WALL_MEDIUM, WALL_COARSE, UNSLICED, DIR_CHANGE_COARSE, UNSLICED },
                { UNSLICED, LAT_VEL_COARSE, ADV_VEL_MEDIUM, UNSLICED, UNSLICED, ACCEL_COARSE, UNSLICED, DISPLACEMENT_COARSE },
                { UNSLICED, LAT_VEL_COARSE, UNSLICED, WALL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, WALL_COARSE, WALL_MEDIUM, UNSLICED, DIR_CHANGE_COARSE, UNSLICED },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, WALL_FINE, UNSLICED, ACCEL_MEDIUM, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, WALL_MEDIUM, UNSLICED, ACCEL_MEDIUM, UNSLICED, DISPLACEMENT_COARSE },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, WALL_FINE, WALL_MEDIUM, UNSLICED, DIR_CHANGE_FINE, DISPLACEMENT_COARSE },
                { UNSLICED, LAT_VEL_FINE, ADV_VEL_MEDIUM, WALL_COARSE, UNSLICED, ACCEL_MEDIUM, DIR_CHANGE_FINE, UNSLICED },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, WALL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_FINE, ADV_VEL_MEDIUM, WALL_COARSE, UNSLICED, UNSLICED, DIR_CHANGE_MEDIUM, DISPLACEMENT_FINE },
                { UNSLICED, LAT_VEL_FINE, ADV_VEL_MEDIUM, UNSLICED, UNSLICED, ACCEL_MEDIUM, UNSLICED, DISPLACEMENT_COARSE },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, WALL_COARSE, UNSLICED, UNSLICED, UNSLICED, DISPLACEMENT_FINE },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, WALL_COARSE, UNSLICED, UNSLICED, UNSLICED, DISPLACEMENT_MEDIUM },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, WALL_FINE, WALL_FINE, UNSLICED, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, WALL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_COARSE, DIR_CHANGE_COARSE, UNSLICED },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_MEDIUM, ADV_VEL_COARSE, UNSLICED, WALL_FINE, ACCEL_COARSE, UNSLICED, DISPLACEMENT_COARSE },
                { UNSLICED, LAT_VEL_MEDIUM, ADV_VEL_COARSE, UNSLICED, WALL_MEDIUM, ACCEL_FINE, DIR_CHANGE_FINE, DISPLACEMENT_FINE },
                { UNSLICED, LAT_VEL_MEDIUM, ADV_VEL_MEDIUM, WALL_MEDIUM, UNSLICED, ACCEL_COARSE, UNSLICED, DISPLACEMENT_FINE },
                { UNSLICED, UNSLICED, UNSLICED, WALL_MEDIUM, WALL_MEDIUM, ACCEL_FINE, UNSLICED, DISPLACEMENT_MEDIUM },
                { FLIGHT_COARSE, LAT_VEL_FINE, ADV_VEL_COARSE, WALL_FINE, WALL_FINE, ACCEL_MEDIUM, DIR_CHANGE_MEDIUM, UNSLICED },
                { FLIGHT_COARSE, LAT_VEL_MEDIUM, UNSLICED, WALL_MEDIUM, WALL_FINE, ACCEL_FINE, UNSLICED, UNSLICED },
                { FLIGHT_COARSE, LAT_VEL_MEDIUM, ADV_VEL_FINE, WALL_MEDIUM, WALL_FINE, ACCEL_FINE, UNSLICED, DISPLACEMENT_FINE },
                { FLIGHT_COARSE, LAT_VEL_COARSE, UNSLICED, UNSLICED, WALL_FINE, ACCEL_FINE, DIR_CHANGE_COARSE, UNSLICED },
                { FLIGHT_COARSE, LAT_VEL_FINE, UNSLICED, WALL_FINE, WALL_FINE, UNSLICED, DIR_CHANGE_MEDIUM, UNSLICED },
                { FLIGHT_COARSE, LAT_VEL_MEDIUM, ADV_VEL_COARSE, UNSLICED, WALL_COARSE, UNSLICED, UNSLICED, DISPLACEMENT_FINE },
                { FLIGHT_COARSE, LAT_VEL_FINE, UNSLICED, WALL_FINE, WALL_COARSE, ACCEL_COARSE, DIR_CHANGE_FINE, UNSLICED },
                { FLIGHT_FINE, LAT_VEL_COARSE, UNSLICED, WALL_COARSE, WALL_FINE, UNSLICED, UNSLICED, UNSLICED },
                { FLIGHT_FINE, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, WALL_MEDIUM, UNSLICED, UNSLICED, UNSLICED },
                { FLIGHT_FINE, LAT_VEL_COARSE, UNSLICED, WALL_COARSE, UNSLICED, UNSLICED, UNSLICED, UNSLICED },
                { FLIGHT_FINE, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE, UNSLICED, DISPLACEMENT_COARSE },
                { FLIGHT_FINE, LAT_VEL_FINE, ADV_VEL_FINE, WALL_FINE, WALL_MEDIUM, ACCEL_FINE, DIR_CHANGE_MEDIUM, UNSLICED },
                { FLIGHT_FINE, LAT_VEL_FINE, ADV_VEL_FINE, WALL_FINE, UNSLICED, ACCEL_MEDIUM, DIR_CHANGE_MEDIUM, DISPLACEMENT_FINE },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, UNSLICED, WALL_COARSE, WALL_MEDIUM, UNSLICED, UNSLICED, DISPLACEMENT_FINE },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, ADV_VEL_MEDIUM, WALL_FINE, UNSLICED, ACCEL_FINE, UNSLICED, UNSLICED },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, UNSLICED, WALL_COARSE, UNSLICED, ACCEL_MEDIUM, UNSLICED, DISPLACEMENT_FINE },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, ADV_VEL_MEDIUM, UNSLICED, UNSLICED, ACCEL_FINE, DIR_CHANGE_MEDIUM, DISPLACEMENT_MEDIUM },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, UNSLICED, UNSLICED, UNSLICED, UNSLICED, DIR_CHANGE_FINE, UNSLICED },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, ADV_VEL_MEDIUM, WALL_MEDIUM, UNSLICED, UNSLICED, DIR_CHANGE_FINE, DISPLACEMENT_COARSE },
                { FLIGHT_MEDIUM, LAT_VEL_FINE, UNSLICED, UNSLICED, WALL_COARSE, UNSLICED, DIR_CHANGE_COARSE, UNSLICED },
                { FLIGHT_MEDIUM, LAT_VEL_FINE, UNSLICED, WALL_FINE, WALL_MEDIUM, ACCEL_FINE, UNSLICED, DISPLACEMENT_COARSE },
                { FLIGHT_MEDIUM, LAT_VEL_FINE, UNSLICED, WALL_FINE, WALL_FINE, ACCEL_COARSE, UNSLICED, DISPLACEMENT_FINE },
                { FLIGHT_MEDIUM, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE, UNSLICED, DISPLACEMENT_FINE },
                { FLIGHT_MEDIUM, UNSLICED, UNSLICED, WALL_COARSE, UNSLICED, ACCEL_COARSE, UNSLICED, UNSLICED },
                { FLIGHT_MEDIUM, UNSLICED, UNSLICED, WALL_MEDIUM, UNSLICED, UNSLICED, DIR_CHANGE_COARSE, UNSLICED },
                { FLIGHT_MEDIUM, UNSLICED, UNSLICED, UNSLICED, WALL_FINE, ACCEL_FINE, UNSLICED, DISPLACEMENT_FINE }
        };
    }

    /**
     * Returns a new array on each call, and its order is the column order of getBins. Reordering
     * values here without reordering every row's cells would pair each value with the wrong bin
     * array.
     */
    @Override
    public double[] extractFeatures(RobotState state) {
        // Flight time is read twice through getFlightTime, once for column 0 and once inside the
        // seventh value. Lateral and advancing velocity, both wall distances, acceleration and
        // displacement are copied from fields as they stand, with no range checks.
        return new double[]{
                state.getFlightTime(),
                state.lateralVelocity,
                state.advancingVelocity,
                state.forwardWallDistance,
                state.reverseWallDistance,
                state.acceleration,
                Math.max(state.timeSinceDirectionChange / state.getFlightTime(), 1.0),
                state.displacement,
        };
    }
}
