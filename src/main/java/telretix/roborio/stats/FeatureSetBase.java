package telretix.roborio.stats;

import telretix.roborio.tracking.snapshots.RobotState;

/**
 * A feature set: how a robot state is sliced into bins, and the feature values that go with those
 * bins. Each row of getBins holds one slice array per value that extractFeatures returns.
 */
public abstract class FeatureSetBase {
    public abstract double[][][] getBins();

    public abstract double[] extractFeatures(RobotState state);
}
