/*
 * Builds a JUnit runner lazily on the first getRunner call and returns that same instance
 * afterwards. Subclasses supply only createRunner.
 */
package junit.lazyrunner;

import java.util.concurrent.locks.ReentrantLock;

import org.junit.runner.Request;
import org.junit.runner.Runner;

public abstract class LazyRunnerRequest extends Request {
    public final ReentrantLock runnerLock = new ReentrantLock();

    public volatile Runner cachedRunner = null;

    /**
     * @return The runner prepared for testing the specific class
     */
    public abstract Runner createRunner();

    @Override
    final public Runner getRunner() {
        if (cachedRunner == null) {
            runnerLock.lock();
            try {
                // Checked again under the lock so a thread that waited does not build a second
                // runner. A null result leaves the cache empty and is retried.
                if (cachedRunner == null) {
                    cachedRunner = createRunner();
                }
            } finally {
                runnerLock.unlock();
            }
        }
        return cachedRunner;
    }
}
