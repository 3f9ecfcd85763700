/*
 * Passes log calls to SLF4J without blocking the caller: each call launches a coroutine on the IO
 * dispatcher in the given scope, and one mutex shared by all calls lets only one write at a time.
 */
package ru.calvovel.android.logger.loggersimpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.LoggerFactory
import ru.calvovel.android.logger.Priority

internal class Slf4jLogger(private val scope: CoroutineScope) : InternalLogger {
    private val mutex = Mutex()
    override fun log(priority: Priority, tag: String, message: String, t: Throwable?) {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                with(LoggerFactory.getLogger(tag)) {
                    // The priority picks the SLF4J level, and the logger is fetched by tag on
                    // every call.
                    when (priority) {
                        Priority.DEBUG -> debug(message, t)
                        Priority.INFO -> info(message, t)
                        Priority.WARN -> warn(message, t)
                        Priority.ERROR -> error(message, t)
                    }
                }
            }
        }
    }
}
