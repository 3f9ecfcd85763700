/*
 * Adapts the catalog client's error callback to a suspended request by resuming the waiting
 * continuation with a Left BookDataSourceFailure that carries the reported code and message, so
 * callers receive errors as values.
 */
package ru.calvovel.android.ralvifen.datasource

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

class ErrorCallback(
    private val continuation: CancellableContinuation<Either<BookDataSourceFailure, BooksResponse>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, message: String?) {
        continuation.safeResume(Either.Left(BookDataSourceFailure(code = code, message = message)))
    }
}
