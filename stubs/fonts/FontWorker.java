// Stand-in for the font loading worker and its task.
package fonts;

public class FontWorker {
    public static class FontTask {
        public int executed;

        public void execute() {
            executed++;
        }
    }
}
