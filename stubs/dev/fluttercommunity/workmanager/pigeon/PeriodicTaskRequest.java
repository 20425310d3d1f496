// Stand-in for the work plugin's periodic task request.
package dev.fluttercommunity.workmanager.pigeon;

public class PeriodicTaskRequest {
    public final String uniqueName;
    public final String taskName;
    public final long frequencySeconds;

    public PeriodicTaskRequest(String uniqueName, String taskName, long frequencySeconds) {
        this.uniqueName = uniqueName;
        this.taskName = taskName;
        this.frequencySeconds = frequencySeconds;
    }
}
