// Stand-in for the lifecycle library's process-wide lifecycle owner.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int resumedCounter;
    public int startedCounter;
    /**
     * Both flags start false in this stub, unlike the library, whose pause and stop flags start
     * true.
     */
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
