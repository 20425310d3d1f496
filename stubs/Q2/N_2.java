// Stand-in for the webview plugin's over-scroll mode enum.
package Q2;

public enum N_2 {
    ALWAYS,
    IF_CONTENT_SCROLLS,
    NEVER,
    UNKNOWN
}
