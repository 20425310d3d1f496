// Stand-in for the work library's job specification.
package model;

public class JobSpec {
    public final String id;
    public final String workerClassName;
    public final Constraints constraints = new Constraints();

    public JobSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public static final class Constraints {
        public boolean requiresDeviceIdle;
    }
}
