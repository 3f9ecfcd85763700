/*
 * Handles a ListenerSet message by flushing gathered flags to its holders. Each holder whose d is
 * false and c is true has its builder turned into a FlagSet, which is passed with its listener a
 * to the iteration-finished event.
 */
package mediautil;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class ListenerSetHandler implements Handler.Callback {
    public final ListenerSet listenerSet;

    public ListenerSetHandler(ListenerSet listenerSet) {
        this.listenerSet = listenerSet;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ListenerSet listenerSet = this.listenerSet;
        ListenerSet.IterationFinishedEvent iterationFinishedEvent = Preconditions.checkNotNull(listenerSet.d);
        Iterator it = listenerSet.e.iterator();
        while (it.hasNext()) {
            ListenerSet.a_2 holder = (ListenerSet.a_2) it.next();
            // The builder and c are reset before the event runs, so flags added during the event
            // start a new batch.
            if (!holder.d && holder.c) {
                FlagSet build = holder.b.build();
                holder.b = new FlagSet.Builder();
                holder.c = false;
                iterationFinishedEvent.invoke(holder.a, build);
            }
            // The loop stops early once message 1 is queued again on the object at c. Holders not
            // yet reached keep c set for the next pass.
            if (Preconditions.checkNotNull(listenerSet.c).hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
