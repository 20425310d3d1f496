// Stand-in for a registered broadcast receiver and the context it is registered with.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

public class ReceiverHolder {
    public final Context context;
    public final BroadcastReceiver receiver;
    public boolean released;

    public ReceiverHolder(Context context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    public static void release(ReceiverHolder holder) {
        if (!holder.released) {
            holder.context.unregisterReceiver(holder.receiver);
            holder.released = true;
        }
    }
}
