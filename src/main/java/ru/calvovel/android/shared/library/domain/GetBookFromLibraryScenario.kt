/*
 * Sends a library request for a book and, when that request reports true, loads the book's
 * detailed card with a forced network fetch. A false result still counts as success and carries
 * null. A request failure is returned unchanged, and the card is not fetched. The Java wrapper
 * runs the same suspend flow on the application scope and reports the outcome through callbacks
 * instead of a return value.
 */
package ru.calvovel.android.shared.library.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.network.foundation.utils.getErrorType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.library.domain.usecase.CreateLibraryRequestUseCase

class GetBookFromLibraryScenario(
    private val createLibraryRequestUseCase: CreateLibraryRequestUseCase,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {
    suspend fun invoke(bookId: Long): Either<NetworkFailure, DetailedBookDomain?> {
        return when (val result = createLibraryRequestUseCase.invoke(bookId)) {
            is Either.Right -> {
                // The request's Boolean picks the branch: true triggers a card fetch with the
                // FORCE_NETWORK strategy, and false skips the fetch.
                val detailedBookDomain = when (result.value) {
                    true -> getDetailedCardBookInfoFoundationScenario
                        .invoke(bookId, RequestDataStrategy.FORCE_NETWORK)
                    false -> null
                }
                Either.Right(detailedBookDomain)
            }
            is Either.Left -> result
        }
    }

    /**
     * Only for Java-calls
     */
    @Deprecated(message = "Only for Java-calls")
    fun invokeFromJava(bookId: Long, onSuccess: (DetailedBookDomain?) -> Unit, onError: (code: Int, message: String, type: String) -> Unit) {
        // The launch uses the application scope, so it does not end with the caller. Both
        // callbacks run on the IO dispatcher, not the UI thread.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            when (val result = invoke(bookId)) {
                is Either.Right -> onSuccess(result.value)
                is Either.Left -> {
                    // The failure is flattened into primitives. A missing code becomes -1 and a
                    // missing type becomes an empty string, so the Java side never receives null
                    // for these values.
                    onError(result.value.getCodeOrNull() ?: -1, result.value.getErrorMessage(), result.value.getErrorType().orEmpty())
                }
            }
        }
    }
}
