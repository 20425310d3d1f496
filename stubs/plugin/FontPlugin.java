// Stand-in for the font plugin and its load task.
package plugin;

public class FontPlugin {
    public static class FontTask {
        public int loaded;

        public void load() {
            loaded++;
        }
    }
}
