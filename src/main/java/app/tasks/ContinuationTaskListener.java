/*
 * Chains a continuation that itself returns a Task. onComplete posts a ContinuationTaskRunner to
 * the executor, which calls the continuation and registers this object as success, failure and
 * cancel listener on the returned task. Those three callbacks copy the inner task's outcome into
 * result, so result finishes only when the inner task does.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationTaskListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskCallback<TResult> {
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final Executor executor;
    public final TaskResult result;

    public ContinuationTaskListener(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation, @NonNull TaskResult taskResult) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = taskResult;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        // This callback has no listener that could be dropped, so clear throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<TResult> task) {
        this.executor.execute(new ContinuationTaskRunner(this, task));
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        this.result.trySetCanceled();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(@NonNull Exception exc) {
        // The runner also calls this directly when the continuation returns null, so that case
        // fails result with a NullPointerException.
        this.result.trySetException(exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(TContinuationResult value) {
        this.result.trySetResult(value);
    }
}
