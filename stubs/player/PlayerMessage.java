// Stand-in for the media player's message to a target.
package player;

public final class PlayerMessage {
    public interface Target {
        void handle(int type, Object payload) throws ErrorResult;
    }

    public final Target target;
    public final int first;
    public final Object second;
    public boolean completed;
    public boolean processed;
    public boolean canceled;

    public PlayerMessage(Target target, int first, Object second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public synchronized void complete(boolean processed) {
        this.processed |= processed;
        this.completed = true;
    }
}
