/*
 * Relays a cancellation token's cancel signal to the held TaskCompletionSource. When onCanceled
 * fires, it calls trySetCanceled on the source's field a.
 */
package app.tasks;

import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CancelForwarder implements OnTokenCanceledListener {
    public final TaskCompletionSource completionSource;

    public CancelForwarder(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.tasks.OnTokenCanceledListener
    public void onCanceled() {
        this.completionSource.a.trySetCanceled();
    }
}
