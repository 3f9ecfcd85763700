/*
 * Waits for a fixed number of tasks and then settles one shared result. Each success, failure or
 * cancellation callback raises its counter under lock and calls checkCompletion. When the counters
 * add up to totalCount, a failure takes priority and fails result with an ExecutionException. If
 * there was no failure, a cancellation cancels result; if neither occurred, result succeeds with
 * null.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

public final class CountingCompletionListener<T> implements OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
    public int cancelCount;
    public boolean cancelled;
    public int failureCount;
    /**
     * Only the most recent failure is kept, and it becomes the cause of the ExecutionException.
     */
    public Exception lastException;
    public final Object lock = new Object();
    public final TaskResult result;
    public int successCount;
    public final int totalCount;

    public CountingCompletionListener(int totalCount, TaskResult result) {
        this.totalCount = totalCount;
        this.result = result;
    }

    /**
     * The callbacks in this class call this while holding lock, so the three counters it reads
     * belong to one consistent state.
     */
    public final void checkCompletion() {
        // Example: with totalCount 3, two successes and one failure give 2 + 1 + 0 = 3, so result
        // is failed. A fourth callback would raise the sum to 4, and the equality would not match
        // again.
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.lastException != null) {
                int failures = this.failureCount;
                int total = this.totalCount;
                // The capacity is the digit counts of both numbers plus the lengths of the two
                // fixed phrases, 8 and 24 characters.
                StringBuilder sb = new StringBuilder(String.valueOf(failures).length() + 8 + String.valueOf(total).length() + 24);
                String message = androidx.compose.ui.graphics.v.d(failures, total, " out of ", " underlying tasks failed", sb);
                this.result.trySetException(new ExecutionException(message, this.lastException));
                return;
            } else if (this.cancelled) {
                this.result.trySetCanceled();
            } else {
                this.result.trySetResult(null);
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(@NonNull Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            this.lastException = exc;
            checkCompletion();
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(T t) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
