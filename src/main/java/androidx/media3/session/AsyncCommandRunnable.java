/*
 * Runs one queued asynchronous command. When the future it returns completes, a g_2 listener is
 * called with the manager, both AtomicBoolean flags and the completion listener; the listener runs
 * on whichever thread completes the future.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncCommandRunnable implements Runnable {
    public final ConnectedControllersManager.AsyncCommand asyncCommand;
    public final AtomicBoolean started;
    public final ConnectedControllersManager.a_2 listener;
    public final AtomicBoolean done;
    public final ConnectedControllersManager manager;

    public AsyncCommandRunnable(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.a_2 completionListener, AtomicBoolean atomicBoolean2) {
        this.manager = connectedControllersManager;
        this.asyncCommand = asyncCommand;
        this.started = atomicBoolean;
        this.listener = completionListener;
        this.done = atomicBoolean2;
    }

    @Override
    public final void run() {
        ListenableFuture result = this.asyncCommand.run();
        // With directExecutor the g_2 listener runs inline on the completing thread, or
        // immediately inside addListener if the future has already finished.
        result.addListener(new g_2(this.manager, this.started, this.listener, this.done), MoreExecutors.directExecutor());
    }
}
