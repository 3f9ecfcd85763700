/*
 * Wraps an OnCanceledListener so that, when a task finishes cancelled, the listener is run on the
 * given executor through a CancelNotifier. The listener field is guarded by lock, and clear nulls
 * it to stop later notifications. CancelNotifier checks the field again under the same lock, so a
 * clear that lands between scheduling and running still suppresses the call.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CancelListenerHolder<T> implements TaskCallback<T> {
    public final Executor executor;
    @Nullable
    public OnCanceledListener listener;
    public final Object lock = new Object();

    public CancelListenerHolder(@NonNull Executor executor, @NonNull OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<T> task) {
        // Successful and failed tasks are ignored; only a cancelled task schedules anything.
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancelNotifier(this));
        }
    }
}
