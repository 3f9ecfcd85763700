/*
 * Lets Java callers decode a URL through callbacks. The repository call runs on the IO dispatcher
 * in the given scope, or in the application scope if none is given. The result is then passed to
 * onError or onSuccess on the UI dispatcher.
 */
package ru.calvovel.android.redirect.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.DecodedUrlDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.redirect.domain.repository.UrlDecoderRepository

class DecodeUrlUseCase(
    private val urlDecoderRepository: UrlDecoderRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * With a null scope the work runs in the application scope, so it is not tied to the caller's
     * lifecycle.
     */
    @Deprecated("Only for Java-calls")
    fun invokeFromJava(
        url: String,
        scope: CoroutineScope?,
        onSuccess: (DecodedUrlDomain) -> Unit,
        onError: (NetworkFailure) -> Unit,
    ) {
        (scope ?: applicationScopeProvider.applicationScope).launch(coroutineDispatcherProvider.io()) {
            val either = urlDecoderRepository.decodeUrl(url)

            // Callbacks run on the UI dispatcher so they can touch views. If the scope is
            // cancelled before this point, neither callback runs.
            withContext(coroutineDispatcherProvider.ui()) {
                when (either) {
                    is Either.Left -> onError(either.value)
                    is Either.Right -> onSuccess(either.value)
                }
            }
        }
    }
}
