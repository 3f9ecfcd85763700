/*
 * A single runnable class serving two jobs selected by kind, with target cast to the type that job
 * expects. A target of the wrong type for its kind throws ClassCastException when run.
 */
package app.tasks;

import android.os.Process;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeoutException;

public final class TimeoutOrBackgroundRunnable implements Runnable {
    // kind 0: fail the completion source with a timeout; otherwise run the target at default priority
    public final int kind;
    public final Object target;

    public TimeoutOrBackgroundRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TaskCompletionSource) this.target).trySetException(new TimeoutException());
                return;
            default:
                // The running thread is set to default priority before the target runs, so the
                // target runs at that priority whatever the thread's earlier setting was.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) this.target).run();
        }
    }
}
