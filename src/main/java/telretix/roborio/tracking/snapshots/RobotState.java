package telretix.roborio.tracking.snapshots;

/**
 * A snapshot of one robot's state, as the feature sets read it.
 */
public class RobotState {
    public double distance;
    public double bulletSpeed;
    public double lateralVelocity;
    public double advancingVelocity;
    public double forwardWallDistance;
    public double reverseWallDistance;
    public double acceleration;
    public double timeSinceDirectionChange;
    public double displacement;

    /** Ticks a bullet needs to reach the robot. */
    public double getFlightTime() {
        return distance / bulletSpeed;
    }
}
