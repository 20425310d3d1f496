// Stand-in for the global tracing switch.
package trace;

public final class Tracing {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
