/*
 * Listener that counts its latch down when a task succeeds, fails or is cancelled, so a thread
 * awaiting latch wakes on whichever outcome arrives. The outcome itself is not kept; the waiting
 * code must read it from the task.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatch<T> implements OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
    /**
     * With a count of 1, the first callback releases the waiters. Any further callback leaves the
     * count at zero.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public CompletionLatch() {
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        this.latch.countDown();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(@NonNull Exception exc) {
        this.latch.countDown();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(T t) {
        this.latch.countDown();
    }
}
