/*
 * CancellationToken backed by a TaskResult. Cancellation counts as requested once that task is
 * complete. Each registered OnTokenCanceledListener is attached to the task as a success listener,
 * wrapped in a TokenCancelNotifier and run on the main thread, so cancellation is triggered by
 * giving the task a result.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;

import listeners.TokenCancelNotifier;

public final class ObservableCancellationToken extends CancellationToken {
    public final TaskResult task = new TaskResult();

    public ObservableCancellationToken() {
    }

    @Override // com.google.android.gms.tasks.CancellationToken
    public boolean isCancellationRequested() {
        return this.task.isComplete();
    }

    @Override // com.google.android.gms.tasks.CancellationToken
    public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener onTokenCanceledListener) {
        this.task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TokenCancelNotifier(this, onTokenCanceledListener));
        return this;
    }
}
