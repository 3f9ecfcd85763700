/*
 * Creates daemon threads at minimum priority, each given the same threadName, so they do not keep
 * the JVM from exiting.
 */
package util.threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final var thread = new Thread(runnable);
        thread.setName(threadName);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setDaemon(true);
        return thread;
    }
}
