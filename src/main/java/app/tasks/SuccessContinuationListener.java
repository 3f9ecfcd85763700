/*
 * Chains a SuccessContinuation onto a task. onComplete posts a SuccessContinuationRunner to the
 * executor; the runner feeds the source's result into the continuation and subscribes this object
 * to the Task the continuation returns. The three listener callbacks then copy that inner task's
 * success, failure or cancellation into result. The runner also calls onFailure and onCanceled
 * directly when the source or the continuation fails or is cancelled.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class SuccessContinuationListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskCallback<TResult> {
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    public final Executor executor;
    public final TaskResult result;

    public SuccessContinuationListener(@NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation, @NonNull TaskResult taskResult) {
        this.executor = executor;
        this.continuation = successContinuation;
        this.result = taskResult;
    }

    @Override // app.tasks.TaskCallback
    public void clear() {
        // There is no listener to drop here, so clear throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // app.tasks.TaskCallback
    public void onComplete(@NonNull Task<TResult> task) {
        this.executor.execute(new SuccessContinuationRunner(this, task));
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        this.result.trySetCanceled();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(@NonNull Exception exc) {
        this.result.trySetException(exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(TContinuationResult value) {
        this.result.trySetResult(value);
    }
}
