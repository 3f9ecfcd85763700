package analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AutoCloseExecutor extends ThreadPoolExecutor implements AutoCloseable {

    /**
     * Close this executor by shutting down and interrupting if needed
     * <p>
     * This method does nothing if the executor is the shared common pool or is already terminated
     */
    @Override
    public final void close() {
        // The cast makes this a reference comparison with the shared common pool, which must never
        // be shut down from here; an executor that has already terminated skips the wait entirely.
        if ((ExecutorService) this != ForkJoinPool.commonPool() && !isTerminated()) {
            shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            // The loop waits in one-day slices until termination; on the first interrupt it
            // escalates to shutdownNow once, then keeps waiting.
            do {
                try {
                    terminated = awaitTermination(1, TimeUnit.DAYS);
                    continue;
                } catch (final InterruptedException e) {
                    //This is called if we get interrupted while waiting
                    if (!interrupted) {
                        shutdownNow(); //Ask all tasks to terminate
                        interrupted = true;
                    }
                }
            } while (!terminated);
            // The interrupt was swallowed so that the wait could finish, so the flag is set again
            // for the caller.
            if (interrupted) Thread.currentThread().interrupt(); //Restore the interrupted status
        }
    }

    /**
     * The pool sizes, keep-alive and queue are passed unchanged to ThreadPoolExecutor, which
     * enforces their ranges.
     */
    public AutoCloseExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
