/*
 * Error callback that drops the code and message and resumes the waiting coroutine with the list
 * it was given, so whatever was already collected is returned on failure.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.network.catalit.LTCatalitClient

class BooksErrorHandler(val continuation: CancellableContinuation<List<BookMainInfo>>, val list: List<BookMainInfo>) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        continuation.safeResume(list)
    }
}
