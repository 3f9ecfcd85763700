/*
 * Wraps an OnFailureListener and, when a task ends in failure, schedules a FailureNotifier on the
 * executor to deliver the exception. clear nulls the listener under lock, and both the check here
 * and the notifier's later check read it under that same lock.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class FailureListenerHolder<T> implements TaskCallback<T> {
    public final Executor executor;
    @Nullable
    public OnFailureListener listener;
    public final Object lock = new Object();

    public FailureListenerHolder(@NonNull Executor executor, @NonNull OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<T> task) {
        // Failure means neither successful nor cancelled. Cancelled tasks are also unsuccessful,
        // so this test keeps them from reaching the failure listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifier(this, task));
        }
    }
}
