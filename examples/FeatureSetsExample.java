/*
 * Parses nine numeric command-line arguments into a RobotState, in the order the usage message
 * lists. It then runs each of the four feature sets on that state and prints the set's class name,
 * its bin row count, its first row's slice-array count and its extracted features.
 */
import java.util.Arrays;

import telretix.roborio.features.KnnBinsCompact;
import telretix.roborio.features.KnnBinsPrimary;
import telretix.roborio.features.KnnBinsSecondary;
import telretix.roborio.features.KnnBinsTertiary;
import telretix.roborio.stats.FeatureSetBase;
import telretix.roborio.tracking.snapshots.RobotState;

/**
 * Runs the four feature sets on a robot state given on the command line.
 */
public class FeatureSetsExample {
    public static void main(String[] args) {
        if (args.length != 9) {
            System.err.println("usage: FeatureSetsExample distance bulletSpeed lateralVelocity advancingVelocity"
                    + " forwardWallDistance reverseWallDistance acceleration timeSinceDirectionChange displacement");
            // A wrong argument count prints the usage line and ends with status 2 before any
            // parsing.
            System.exit(2);
        }
        // Any argument that is not a number makes parseDouble throw NumberFormatException and ends
        // the run.
        double[] v = Arrays.stream(args).mapToDouble(Double::parseDouble).toArray();
        RobotState state = new RobotState();
        state.distance = v[0];
        state.bulletSpeed = v[1];
        state.lateralVelocity = v[2];
        state.advancingVelocity = v[3];
        state.forwardWallDistance = v[4];
        state.reverseWallDistance = v[5];
        state.acceleration = v[6];
        state.timeSinceDirectionChange = v[7];
        state.displacement = v[8];

        for (FeatureSetBase set : new FeatureSetBase[]{
                new KnnBinsPrimary(), new KnnBinsSecondary(), new KnnBinsTertiary(), new KnnBinsCompact()}) {
            double[][][] bins = set.getBins();
            // The column count comes from the first row only and needs at least one row to exist.
            System.out.println(set.getClass().getSimpleName() + ": " + bins.length + " rows x " + bins[0].length
                    + " columns, features " + Arrays.toString(set.extractFeatures(state)));
        }
    }
}
