// Stand-in for the webview plugin's reply handler of a message sent to Dart: records each reply.
package callbacks;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;

public class ReplyCallback implements BasicMessageChannel.Reply {
    public final int kind;
    public final Object target;
    public final List<Object> replies = new ArrayList<>();

    public ReplyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(Object reply) {
        replies.add(reply);
    }
}
