/*
 * Runs a test method on its own single-thread executor and gives it timeoutMillis to finish. If it
 * has not finished, a TestTimedOutException is recorded on the roadie; any other exception raised
 * is recorded instead.
 */
package testing.timeout;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.internal.runners.MethodRoadie;
import org.junit.runners.model.TestTimedOutException;

public final class TimeoutRunnable implements Runnable {
    public final MethodRoadie roadie;
    public final long timeoutMillis;

    public TimeoutRunnable(MethodRoadie roadie, long timeoutMillis) {
        this.roadie = roadie;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        final MethodRoadie roadie = this.roadie;
        final long timeoutMillis = this.timeoutMillis;

        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Future<Object> timeoutTask = executorService.submit(new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                roadie.runTestMethod();
                return null;
            }
        });
        // Calling shutdown here lets awaitTermination return as soon as the one submitted task
        // ends.
        executorService.shutdown();

        try {
            if (!executorService.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                executorService.shutdownNow();
            }
            // A zero wait only reads the outcome. An unfinished task throws TimeoutException,
            // while a test failure arrives as an ExecutionException and is recorded as that
            // wrapper by the generic catch.
            timeoutTask.get(0, TimeUnit.MILLISECONDS);
        } catch (TimeoutException unusedException) {
            roadie.addFailure(
                    new TestTimedOutException(timeoutMillis, TimeUnit.MILLISECONDS)
            );
        } catch (Exception e) {
            roadie.addFailure(e);
        }
    }
}
