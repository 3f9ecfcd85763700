/*
 * Applies a ContinuationTaskListener's continuation to the finished source task and links the
 * returned task to that listener. Unlike ContinuationResultRunner, it passes a cancelled source to
 * the continuation as well, and the continuation decides how to handle it.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ContinuationTaskRunner<TResult, TContinuationResult> implements Runnable {
    public final ContinuationTaskListener<TResult, TContinuationResult> owner;
    public final Task<TResult> task;

    public ContinuationTaskRunner(ContinuationTaskListener<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task<TContinuationResult> then;
        try {
            then = this.owner.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException, such as one raised when the continuation reads a failed
            // task's result, is unwrapped to its Exception cause. It is kept whole when the cause
            // is not an Exception.
            if (e.getCause() instanceof Exception) {
                this.owner.result.trySetException((Exception) e.getCause());
            } else {
                this.owner.result.trySetException(e);
            }
            return;
        } catch (Exception e2) {
            this.owner.result.trySetException(e2);
            return;
        }
        // A null Task cannot be observed, so result is failed with a NullPointerException instead
        // of being left pending.
        if (then == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three listeners are registered so that success, failure and cancellation of the
        // returned task each reach result.
        then.addOnSuccessListener(TaskExecutors.a, this.owner);
        then.addOnFailureListener(TaskExecutors.a, this.owner);
        then.addOnCanceledListener(TaskExecutors.a, this.owner);
    }
}
