/*
 * Delivers one event to each holder whose d is false. For each, it adds the event's flag to the
 * holder's builder, sets c to mark a pending flush, and then invokes the event on the holder's
 * listener a.
 */
package mediautil;

import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSetNotifier implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int flag;
    public final ListenerSet.Event event;

    public ListenerSetNotifier(CopyOnWriteArraySet copyOnWriteArraySet, int i, ListenerSet.Event event) {
        this.listeners = copyOnWriteArraySet;
        this.flag = i;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (ListenerSet.a_2 holder : (CopyOnWriteArraySet<ListenerSet.a_2>) this.listeners) {
            if (!holder.d) {
                int i = this.flag;
                // A flag of -1 adds nothing to the builder, yet c is still set and the event is
                // still invoked.
                if (i != -1) {
                    holder.b.add(i);
                }
                holder.c = true;
                Object listener = holder.a;
                ListenerSet.Event event = this.event;
                event.invoke(listener);
            }
        }
    }
}
