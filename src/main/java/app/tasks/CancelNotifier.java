/*
 * Runnable scheduled by CancelListenerHolder that calls the holder's cancel listener. It reads and
 * calls the listener while holding the owner's lock, so a concurrent clear either happens first,
 * and nothing runs, or waits until the callback returns.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;

public final class CancelNotifier implements Runnable {
    public final CancelListenerHolder<?> owner;

    public CancelNotifier(CancelListenerHolder<?> owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            OnCanceledListener canceledListener = this.owner.listener;
            if (canceledListener != null) {
                canceledListener.onCanceled();
            }
        }
    }
}
