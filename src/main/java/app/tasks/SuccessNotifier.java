/*
 * Runnable that passes a successful task's result to the owning SuccessListenerHolder's listener,
 * unless it was cleared. It holds the owner's lock during the call, so clear cannot interleave
 * with it.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class SuccessNotifier implements Runnable {
    public final SuccessListenerHolder<?> owner;
    public final Task<?> task;

    public SuccessNotifier(SuccessListenerHolder<?> owner, Task<?> task) {
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            OnSuccessListener successListener = this.owner.listener;
            if (successListener != null) {
                successListener.onSuccess(this.task.getResult());
            }
        }
    }
}
