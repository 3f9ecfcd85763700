/*
 * Runnable that delivers a failed task's exception to the owning FailureListenerHolder's listener,
 * unless that listener was cleared. It holds the owner's lock throughout, so clear cannot
 * interleave with the call.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class FailureNotifier implements Runnable {
    public final FailureListenerHolder<?> owner;
    public final Task<?> task;

    public FailureNotifier(FailureListenerHolder<?> owner, Task<?> task) {
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            OnFailureListener failureListener = this.owner.listener;
            if (failureListener != null) {
                // checkNotNull throws if the task reports no exception, rather than passing null
                // to onFailure.
                failureListener.onFailure(Preconditions.checkNotNull(this.task.getException()));
            }
        }
    }
}
