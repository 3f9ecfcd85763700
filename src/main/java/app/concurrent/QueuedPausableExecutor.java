/*
 * Runs tasks in arrival order through a wrapped executor unless paused. Every task is first queued
 * and then drained. Pausing stops the drain between tasks, so the rest wait in the queue until
 * resume drains them.
 */
package app.concurrent;

import androidx.annotation.VisibleForTesting;

import com.google.firebase.concurrent.PausableExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueuedPausableExecutor implements PausableExecutor {
    public final Executor executor;
    @VisibleForTesting
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    /**
     * Volatile so a pause set on one thread is seen by a draining loop on another.
     */
    public volatile boolean paused = false;

    public QueuedPausableExecutor(Executor executor) {
        this.executor = executor;
    }

    // Hands queued tasks to the executor until the queue is empty or the executor is paused.
    public final void drainQueue() {
        if (!this.paused) {
            LinkedBlockingQueue<Runnable> linkedBlockingQueue = this.queue;
            Runnable runnable = linkedBlockingQueue.poll();
            while (true) {
                if (runnable == null) {
                    return;
                }
                this.executor.execute(runnable);
                // Checked after each hand-off, so a task already given to the executor still runs,
                // but the next one stays queued.
                if (!this.paused) {
                    runnable = this.queue.poll();
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.queue.offer(runnable);
        drainQueue();
    }

    @Override
    public final boolean isPaused() {
        return this.paused;
    }

    @Override
    public final void pause() {
        this.paused = true;
    }

    @Override
    public final void resume() {
        this.paused = false;
        drainQueue();
    }
}
