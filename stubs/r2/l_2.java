// Stand-in for the work plugin's one-off task request.
package r2;

public class l_2 {
    public final String uniqueName;
    public final String taskName;

    public l_2(String uniqueName, String taskName) {
        this.uniqueName = uniqueName;
        this.taskName = taskName;
    }
}
