/*
 * Turns the Catalit client's callback-based podcast books request into a suspending call that
 * returns Either. The caller suspends until one of the two closures, each holding the
 * continuation, resumes it.
 */
package ru.calvovel.android.bookinfo.data.podcastcollection

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.auth.data.AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure
import ru.calvovel.android.auth.data.AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure2
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.BooksResponse

@AllOpen
class PodcastCollectionRemoteDataSource(
    private val catalitClient: LTCatalitClient,
    private val currencyManager: LTCurrencyManager
) {
    /**
     * The currency is read from currencyManager at call time, and the sort order is fixed to POP.
     * No cancellation handler is registered, so cancelling the caller ends the wait without
     * notifying catalitClient.
     */
    suspend fun getByBookId(bookId: Long): Either<CatalitNetworkFailure, BooksResponse> =
        suspendCancellableCoroutine { continuation ->
            catalitClient.requestPodcastBooks(
                bookId,
                0,
                1,
                BooksRequestSortOrder.POP,
                currencyManager.currency,
                AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure(continuation),
                AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure2(continuation)
            )
        }
}
