/*
 * Checks each of the four feature sets against one fixed robot state: the extracted values, the
 * number of bin rows, and that every row holds one slice array per feature. Further tests cover
 * the floor on the direction-change ratio, zero flight time, and getBins returning a fresh outer
 * array on each call.
 */
package telretix.roborio.features;

import org.junit.jupiter.api.Test;
import telretix.roborio.stats.FeatureSetBase;
import telretix.roborio.tracking.snapshots.RobotState;

import static org.junit.jupiter.api.Assertions.*;

class FeatureSetsTest {
    /**
     * Holds only the three sets that return eight features, with the direction-change ratio at
     * index 6; the compact set returns six values and is left out.
     */
    private static final FeatureSetBase[] EIGHT_FEATURE_SETS = {
            new KnnBinsPrimary(), new KnnBinsSecondary(), new KnnBinsTertiary()
    };

    private static RobotState state(double distance, double timeSinceDirectionChange) {
        RobotState state = new RobotState();
        state.distance = distance;
        state.bulletSpeed = 15;
        state.lateralVelocity = 5;
        state.advancingVelocity = -2;
        state.forwardWallDistance = 0.4;
        state.reverseWallDistance = 0.9;
        state.acceleration = 1;
        state.timeSinceDirectionChange = timeSinceDirectionChange;
        state.displacement = 0.6;
        return state;
    }

    private static void assertJob(FeatureSetBase set, int rows, double... expected) {
        // With distance 300 and bullet speed 15, the flight time is 20, which is the first
        // feature, and 50 ticks over 20 gives the ratio 2.5 at index 6.
        assertArrayEquals(expected, set.extractFeatures(state(300, 50)));
        double[][][] bins = set.getBins();
        assertEquals(rows, bins.length);
        for (double[][] row : bins) {
            assertEquals(expected.length, row.length);
        }
    }

    @Test
    void primary() {
        assertJob(new KnnBinsPrimary(), 50, 20, 5, -2, 0.4, 0.9, 1, 2.5, 0.6);
    }

    @Test
    void secondary() {
        assertJob(new KnnBinsSecondary(), 14, 20, 5, -2, 0.4, 0.9, 1, 2.5, 0.6);
    }

    @Test
    void tertiary() {
        assertJob(new KnnBinsTertiary(), 40, 20, 5, -2, 0.4, 0.9, 1, 2.5, 0.6);
    }

    @Test
    void compact() {
        assertJob(new KnnBinsCompact(), 25, 20, 5, -2, 0.4, 0.9, 1);
    }

    @Test
    void directionChangeRatioIsFlooredAtOne() {
        // 6 ticks over a flight time of 12 (180 / 15) is 0.5, raised to 1.0.
        for (FeatureSetBase set : EIGHT_FEATURE_SETS) {
            assertEquals(1.0, set.extractFeatures(state(180, 6))[6]);
        }
    }

    @Test
    void zeroFlightTime() {
        for (FeatureSetBase set : EIGHT_FEATURE_SETS) {
            double[] features = set.extractFeatures(state(0, 50));
            assertEquals(0.0, features[0]);
            // Zero distance gives zero flight time, so 50 divided by it is positive infinity, and
            // 0 over 0 is NaN.
            assertEquals(Double.POSITIVE_INFINITY, features[6]);
            assertTrue(Double.isNaN(set.extractFeatures(state(0, 0))[6]));
        }
        assertArrayEquals(new double[]{0, 5, -2, 0.4, 0.9, 1}, new KnnBinsCompact().extractFeatures(state(0, 50)));
    }

    @Test
    void getBinsBuildsNewArrayEachCall() {
        for (FeatureSetBase set : new FeatureSetBase[]{
                new KnnBinsPrimary(), new KnnBinsSecondary(), new KnnBinsTertiary(), new KnnBinsCompact()}) {
            double[][][] edited = set.getBins();
            // Only the outer array is altered and checked here.
            edited[0] = null;
            assertNotNull(set.getBins()[0]);
        }
    }
}
