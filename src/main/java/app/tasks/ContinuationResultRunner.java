/*
 * Runs on the executor chosen by ContinuationResultListener and settles that listener's result
 * from the source task. A cancelled source cancels result without calling the continuation.
 * Otherwise the continuation's return value becomes the result, and any exception it throws
 * becomes the result's failure.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class ContinuationResultRunner<TResult, TContinuationResult> implements Runnable {
    public final ContinuationResultListener<TResult, TContinuationResult> owner;
    public final Task<TResult> task;

    public ContinuationResultRunner(ContinuationResultListener<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.task.isCanceled()) {
            this.owner.result.trySetCanceled();
            return;
        }
        TContinuationResult then;
        try {
            then = this.owner.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped, so result carries the underlying
            // Exception. If the cause is not an Exception, for example an Error or null, the
            // wrapper itself is stored.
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
        this.owner.result.trySetResult(then);
    }
}
