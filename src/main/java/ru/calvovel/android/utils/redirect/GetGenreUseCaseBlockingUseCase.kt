/*
 * Offers a callback-style way to request a genre by id. The call returns at once, and the request
 * runs later in a coroutine. Its result reaches the callback from that coroutine.
 */
package ru.calvovel.android.utils.redirect

import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Deprecated(
    message = "Только для java вызова",
    replaceWith = ReplaceWith(expression = "RequestGenreByIdUseCase")
)
class GetGenreUseCaseBlockingUseCase(
    private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    operator fun invoke(
        genreId: Long,
        callback: (Either<NetworkFailure, GenreDomain?>) -> Unit,
    ) {
        // Launching in the application scope lets the request outlive the caller. Because of the
        // io dispatcher, the callback runs off the main thread.
        applicationScopeProvider.getApplicationScope().launch(
            context = coroutineDispatcherProvider.io()
        ) {
            // The Either goes to the callback unchanged, so the callback must handle a
            // NetworkFailure and also a null genre.
            requestGenreByIdUseCase(genreId)
                .also(callback)
        }
    }
}
