/*
 * Error callback for the catalog client that ends a suspended book request by resuming its
 * continuation with a failure holding the error code and message.
 */
package ru.calvovel.android.ralvifen.repository.podcast

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

class ErrorResumer(
    @JvmField val continuation: CancellableContinuation<Either<BookDataSourceFailure, BooksResponse>>
): LTCatalitClient.ErrorHandler {
    /**
     * The message may be null and is passed on unchanged.
     */
    override fun handleError(code: Int, message: String?) {
        continuation.safeResume(Either.Left(BookDataSourceFailure(code, message)))
    }
}
