/*
 * Wraps an OnSuccessListener and, when a task succeeds, schedules a SuccessNotifier on the
 * executor to deliver the result. clear nulls the listener under lock, and both this check and the
 * notifier's later check read it under that same lock.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class SuccessListenerHolder<T> implements TaskCallback<T> {
    public final Executor executor;
    @Nullable
    public OnSuccessListener listener;
    public final Object lock = new Object();

    public SuccessListenerHolder(@NonNull Executor executor, @NonNull OnSuccessListener successListener) {
        this.executor = executor;
        this.listener = successListener;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<T> task) {
        // Failed and cancelled tasks are skipped; only a successful task schedules a
        // SuccessNotifier.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessNotifier(this, task));
        }
    }
}
