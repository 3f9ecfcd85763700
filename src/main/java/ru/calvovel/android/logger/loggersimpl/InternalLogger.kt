/*
 * Common sink contract: each implementation receives priority, tag, message and an optional
 * throwable.
 */
package ru.calvovel.android.logger.loggersimpl

import ru.calvovel.android.logger.Priority

internal interface InternalLogger {

    fun log(priority: Priority, tag: String, message: String, t: Throwable?)
}
