/*
 * Wraps an OnCompleteListener for tasks with any outcome. When a task finishes, this holder and
 * the task go into a play_billing t object, which is handed to the executor. clear nulls the
 * listener under lock.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CompleteListenerHolder<T> implements TaskCallback<T> {
    public final Executor executor;
    @Nullable
    public OnCompleteListener listener;
    public final Object lock = new Object();

    public CompleteListenerHolder(@NonNull Executor executor, @NonNull OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<T> task) {
        // Success, failure and cancellation all pass through. Only a cleared listener stops the
        // scheduling.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new com.google.android.gms.internal.play_billing.t(this, task));
    }
}
