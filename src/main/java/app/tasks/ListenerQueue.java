/*
 * Collects TaskCallbacks and hands each one the finished task in first-in, first-out order.
 * enqueue appends under lock. drain takes callbacks one at a time and calls each outside the lock,
 * so a callback may enqueue more, and those are handled in the same loop.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class ListenerQueue<TResult> {
    public boolean draining;
    public ArrayDeque<TaskCallback<TResult>> listeners;
    public final Object lock = new Object();

    public final void enqueue(@NonNull TaskCallback<TResult> taskCallback) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<>();
            }
            this.listeners.add(taskCallback);
        }
    }

    public final void drain(@NonNull Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                return;
            }
            // If a drain is already running, whether on another thread or re-entered from a
            // callback, it will pick up new entries itself, so a second loop is not started.
            if (this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            TaskCallback<TResult> poll;
            synchronized (this.lock) {
                poll = this.listeners.poll();
                if (poll == null) {
                    // draining is reset in the same locked block that finds the queue empty, so a
                    // callback enqueued after this point is picked up by the next drain call.
                    this.draining = false;
                    return;
                }
            }
            poll.onComplete(task);
        }
    }
}
