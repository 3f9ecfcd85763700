/*
 * Delivers a result that a contract produced without launching anything. When run, it reads the
 * value and dispatches it to the registry under the stored request code.
 */
package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;

public final class SynchronousResultRunnable implements Runnable {
    public final ComponentActivity$activityResultRegistry$1 a;
    public final int b;
    public final ActivityResultContract.SynchronousResult c;

    public SynchronousResultRunnable(ComponentActivity$activityResultRegistry$1 registry, int requestCode, ActivityResultContract.SynchronousResult synchronousResult) {
        this.a = registry;
        this.b = requestCode;
        this.c = synchronousResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value is read when run executes, not when the runnable is constructed.
        Object value = this.c.getValue();
        this.a.dispatchResult(this.b, value);
    }
}
