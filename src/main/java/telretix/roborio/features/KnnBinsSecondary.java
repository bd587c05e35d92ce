/*
 * Pairs the same eight-value RobotState feature vector as KnnBinsPrimary with a shorter table of
 * fourteen bin layouts, as overrides of FeatureSetBase. Each row's k-th cell is the BinConstants
 * array set against value k of extractFeatures, and neither method keeps state.
 */
package telretix.roborio.features;

import telretix.roborio.stats.FeatureSetBase;
import telretix.roborio.tracking.snapshots.RobotState;

import static telretix.roborio.segmentation.slices.BinConstants.*;

public class KnnBinsSecondary extends FeatureSetBase {
    @Override
    public double[][][] getBins() {
        // Rows are grouped by column 0: nine leave flight time UNSLICED, then one is
        // FLIGHT_COARSE, one FLIGHT_FINE and three FLIGHT_MEDIUM. The outer array is new per call,
        // but cells are references to the shared BinConstants arrays, so writing into one changes
        // it everywhere it is used.
        return new double[][][]{
                { UNSLICED, LAT_VEL_COARSE, ADV_VEL_COARSE, UNSLICED, UNSLICED, ACCEL_COARSE, UNSLICED, DISPLACEMENT_MEDIUM },
                { UNSLICED, LAT_VEL_COARSE, ADV_VEL_COARSE, UNSLICED, WALL_COARSE, ACCEL_COARSE, DIR_CHANGE_MEDIUM, DISPLACEMENT_FINE },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, WALL_COARSE, ACCEL_FINE, DIR_CHANGE_MEDIUM, UNSLICED },
                { UNSLICED, LAT_VEL_MEDIUM, ADV_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, DIR_CHANGE_MEDIUM, DISPLACEMENT_FINE },
                { UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, DISPLACEMENT_FINE },
                { UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE, UNSLICED, DISPLACEMENT_FINE },
                { UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_MEDIUM, UNSLICED, UNSLICED },
                { UNSLICED, UNSLICED, ADV_VEL_COARSE, UNSLICED, WALL_FINE, UNSLICED, UNSLICED, DISPLACEMENT_COARSE },
                { FLIGHT_COARSE, UNSLICED, ADV_VEL_FINE, WALL_COARSE, WALL_MEDIUM, UNSLICED, DIR_CHANGE_FINE, DISPLACEMENT_MEDIUM },
                { FLIGHT_FINE, LAT_VEL_MEDIUM, ADV_VEL_MEDIUM, UNSLICED, UNSLICED, ACCEL_FINE, UNSLICED, UNSLICED },
                { FLIGHT_MEDIUM, LAT_VEL_MEDIUM, UNSLICED, WALL_FINE, UNSLICED, ACCEL_FINE, UNSLICED, DISPLACEMENT_MEDIUM },
                { FLIGHT_MEDIUM, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_COARSE, UNSLICED, UNSLICED },
                { FLIGHT_MEDIUM, UNSLICED, UNSLICED, WALL_COARSE, UNSLICED, ACCEL_COARSE, UNSLICED, UNSLICED },
        };
    }

    @Override
    public double[] extractFeatures(RobotState state) {
        // Matches KnnBinsPrimary's extractFeatures value for value. Changing one without the other
        // leaves the two sets binning different vectors under the same column layout.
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
