/*
 * OnCompleteListener that copies a source task's outcome once it finishes. It first removes every
 * pending callback and message from the handler, since null matches all of them. Success becomes
 * the completion source's result and failure becomes its exception. Cancellation is not sent to
 * the completion source; instead it sets a null result on the token's task, which
 * isCancellationRequested and the token's listeners watch.
 */
package app.tasks;

import com.google.android.gms.internal.tasks.zza;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskCompletionForwarder<TResult> implements OnCompleteListener<TResult> {
    public final zza handler;
    public final TaskCompletionSource<TResult> completionSource;
    public final ObservableCancellationToken cancellationToken;

    public TaskCompletionForwarder(zza handler, TaskCompletionSource<TResult> completionSource, ObservableCancellationToken cancellationToken) {
        this.handler = handler;
        this.completionSource = completionSource;
        this.cancellationToken = cancellationToken;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<TResult> task) {
        this.handler.removeCallbacksAndMessages(null);
        if (task.isSuccessful()) {
            this.completionSource.trySetResult(task.getResult());
        } else if (task.isCanceled()) {
            this.cancellationToken.task.setResult(null);
        } else {
            // requireNonNull throws a NullPointerException if the failed task reports no
            // exception, instead of passing null on.
            this.completionSource.trySetException(Objects.requireNonNull(task.getException()));
        }
    }
}
