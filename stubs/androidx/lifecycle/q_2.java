// Stand-in for the lifecycle library's live data holder that a worker posts its state to.
package androidx.lifecycle;

public class q_2 {
    public volatile Object value;

    public void b(Object value) {
        this.value = value;
    }
}
