package tracing.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread factory naming each thread `tracer-io-<libraryPackageName>-<n>`,
 * where `n` comes from the shared [counter].
 */
internal class TracerThreadFactory(
    private val counter: AtomicInteger,
    private val libraryPackageName: String,
) : ThreadFactory {

    /**
     * A null runnable is passed through to the Thread constructor unchanged.
     */
    override fun newThread(runnable: Runnable?): Thread {
        val packageName = libraryPackageName
        // getAndIncrement keeps numbers unique across threads sharing this counter, even when they
        // come from different factories.
        val counter = counter.getAndIncrement()

        return Thread(runnable, "tracer-io-$packageName-$counter")
    }
}
