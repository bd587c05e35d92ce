/*
 * Builds a six-value feature vector from a RobotState and a table of bin layouts over those same
 * six positions, both as overrides of FeatureSetBase. extractFeatures copies flight time, lateral
 * and advancing velocity, forward and reverse wall distance, and acceleration into a new array in
 * that order. getBins returns rows whose k-th cell is the BinConstants array set against value k
 * of that vector. Neither method keeps state, so they can be called in any order.
 */
package telretix.roborio.features;

import telretix.roborio.stats.FeatureSetBase;
import telretix.roborio.tracking.snapshots.RobotState;

import static telretix.roborio.segmentation.slices.BinConstants.*;

/**
 * The six values here are the first six of the eight that KnnBinsPrimary and KnnBinsSecondary
 * produce, so this table's columns line up with their leading columns.
 */
public class KnnBinsCompact extends FeatureSetBase {

    @Override
    public double[][][] getBins() {
        // Twenty-five rows of six cells each, grouped by column 0: ten leave flight time UNSLICED,
        // then eight FLIGHT_COARSE, two FLIGHT_FINE and five FLIGHT_MEDIUM. Column 4, the reverse
        // wall distance, is sliced in just one row. The outer array is new on each call, but every
        // cell is a reference to a shared BinConstants array, so writing into a cell changes that
        // constant everywhere it is used.
        return new double[][][]{
                { UNSLICED, LAT_VEL_COARSE, ADV_VEL_COARSE, UNSLICED, UNSLICED, UNSLICED },
                { UNSLICED, LAT_VEL_COARSE, ADV_VEL_COARSE, WALL_COARSE, UNSLICED, ACCEL_COARSE },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, UNSLICED, UNSLICED, ACCEL_MEDIUM },
                { UNSLICED, LAT_VEL_FINE, ADV_VEL_FINE, UNSLICED, UNSLICED, ACCEL_COARSE },
                { UNSLICED, LAT_VEL_FINE, UNSLICED, UNSLICED, UNSLICED, ACCEL_MEDIUM },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_COARSE },
                { UNSLICED, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE },
                { UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE },
                { UNSLICED, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_MEDIUM },
                { UNSLICED, UNSLICED, ADV_VEL_MEDIUM, WALL_MEDIUM, UNSLICED, ACCEL_FINE },
                { FLIGHT_COARSE, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE },
                { FLIGHT_COARSE, UNSLICED, UNSLICED, UNSLICED, UNSLICED, ACCEL_MEDIUM },
                { FLIGHT_COARSE, LAT_VEL_COARSE, ADV_VEL_FINE, UNSLICED, UNSLICED, UNSLICED },
                { FLIGHT_COARSE, LAT_VEL_MEDIUM, UNSLICED, WALL_FINE, UNSLICED, ACCEL_COARSE },
                { FLIGHT_COARSE, LAT_VEL_FINE, UNSLICED, WALL_MEDIUM, UNSLICED, ACCEL_COARSE },
                { FLIGHT_COARSE, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, UNSLICED },
                { FLIGHT_COARSE, LAT_VEL_COARSE, UNSLICED, WALL_FINE, UNSLICED, ACCEL_MEDIUM },
                { FLIGHT_COARSE, UNSLICED, ADV_VEL_FINE, WALL_MEDIUM, UNSLICED, UNSLICED },
                { FLIGHT_FINE, LAT_VEL_FINE, UNSLICED, WALL_FINE, UNSLICED, UNSLICED },
                { FLIGHT_FINE, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_FINE },
                { FLIGHT_MEDIUM, LAT_VEL_COARSE, ADV_VEL_MEDIUM, WALL_FINE, UNSLICED, UNSLICED },
                { FLIGHT_MEDIUM, LAT_VEL_FINE, ADV_VEL_COARSE, UNSLICED, UNSLICED, ACCEL_MEDIUM },
                { FLIGHT_MEDIUM, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, WALL_FINE, UNSLICED },
                { FLIGHT_MEDIUM, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_COARSE },
                { FLIGHT_MEDIUM, LAT_VEL_MEDIUM, UNSLICED, UNSLICED, UNSLICED, ACCEL_COARSE },

        };
    }

    @Override
    public double[] extractFeatures(RobotState state) {
        // Values are copied from the state with no range checks, and this order fixes which
        // getBins column applies to which value.
        return new double[]{
                state.getFlightTime(),
                state.lateralVelocity,
                state.advancingVelocity,
                state.forwardWallDistance,
                state.reverseWallDistance,
                state.acceleration
        };
    }
}
