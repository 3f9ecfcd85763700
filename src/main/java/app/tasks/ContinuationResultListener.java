/*
 * Applies a plain Continuation to a finished task. onComplete posts a ContinuationResultRunner to
 * the executor; the runner computes the continuation's value and writes it, or the error or
 * cancellation, into result.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationResultListener<TResult, TContinuationResult> implements TaskCallback<TResult> {
    public final Continuation<TResult, TContinuationResult> continuation;
    public final Executor executor;
    public final TaskResult result;

    public ContinuationResultListener(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation, @NonNull TaskResult taskResult) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = taskResult;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        // This callback has no listener to drop, so clear throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<TResult> task) {
        this.executor.execute(new ContinuationResultRunner(this, task));
    }
}
