/*
 * Writes each entry to tinylog on an IO coroutine in the supplied scope, with a mutex so this
 * instance writes one entry at a time. A message starting with a support-fold prefix is also
 * re-logged under that prefix as its tag.
 */
package ru.calvovel.android.logger.loggersimpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.tinylog.kotlin.Logger

import ru.calvovel.android.logger.LoggerUtils
import ru.calvovel.android.logger.Priority

internal class TinyLogger(
    private val coroutineScope: CoroutineScope
) : InternalLogger {
    private val mutex = Mutex()
    override fun log(priority: Priority, tag: String, message: String, t: Throwable?) {
        coroutineScope.launch(Dispatchers.IO) {
            // For example, "purchaselogs::paid" tagged "checkout" also produces tag
            // "purchaselogs::" with message "paid". Each re-log launches its own coroutine, so the
            // order between the two entries is not fixed.
            for (supportTag in LoggerUtils.logTagsSupportFold) {
                if (message.startsWith(supportTag))
                    log(priority, supportTag, message.removePrefix(supportTag), t)
            }

            mutex.withLock {
                with(Logger.tag(tag)) {
                    when (priority) {
                        Priority.DEBUG -> t?.let { debug(it, message) } ?: debug(message)
                        Priority.INFO -> t?.let { info(it, message) } ?: info(message)
                        Priority.WARN -> t?.let { warn(it, message) } ?: warn(message)
                        Priority.ERROR -> t?.let { error(it, message) } ?: error(message)
                    }
                }
            }
        }
    }
}
