/*
 * Contract for sending one log message with its priority and tag, where failure is reported as the
 * Exception side of Either.
 */
package ru.calvovel.android.litreslogger.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Priority

interface LitresLoggerRepository {

    suspend fun sendLog(priority: Priority, tag: String, msg: String): Either<Exception, Unit>
}
