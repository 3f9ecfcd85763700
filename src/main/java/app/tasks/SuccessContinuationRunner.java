/*
 * Runs a SuccessContinuation on the source task's result and routes every outcome through the
 * owning listener's callbacks, which settle its result. If the source itself failed or was
 * cancelled, that shows up as an exception from getResult and is mapped by the catch blocks below.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class SuccessContinuationRunner<TResult, TContinuationResult> implements Runnable {
    public final SuccessContinuationListener<TResult, TContinuationResult> owner;
    public final Task<TResult> task;

    public SuccessContinuationRunner(SuccessContinuationListener<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task<TContinuationResult> then;
        try {
            then = this.owner.continuation.then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // The wrapped Exception is reported when there is one; a cause that is not an
            // Exception leaves the wrapper as the failure.
            if (e.getCause() instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
            } else {
                this.owner.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.owner.onCanceled();
            return;
        } catch (Exception e2) {
            this.owner.onFailure(e2);
            return;
        }
        // A null Task cannot be observed, so result is failed with a NullPointerException instead
        // of staying pending.
        if (then == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        then.addOnSuccessListener(TaskExecutors.a, this.owner);
        then.addOnFailureListener(TaskExecutors.a, this.owner);
        then.addOnCanceledListener(TaskExecutors.a, this.owner);
    }
}
