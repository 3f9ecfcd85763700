/*
 * Requests the ETag for an image URL from the photo repository. It offers a suspend entry point
 * and a callback-based one for Java callers.
 */
package ru.calvovel.android.account.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.UserPhotoRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either

class GetUserPhotoEtagUseCase(private val userPhotoRepository: UserPhotoRepository,
                              private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
                              private val applicationScopeProvider: ApplicationScopeProvider) {

    /**
     * The repository result is returned unchanged, with exceptions kept in the Left.
     */
    suspend operator fun invoke(imageUrl: String): Either<Exception, String> {
        return userPhotoRepository.requestEtag(imageUrl)
    }

    /**
     * Java cannot call suspend functions, so this wraps invoke in a coroutine and reports through
     * callbacks.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Used only for Java. Use suspend version")
    fun invokeFromJava(
        imageUrl: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // The coroutine runs in the application scope on the IO dispatcher. The Job is discarded,
        // so the caller cannot cancel it, and it is not tied to the caller's lifecycle.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            val etagResult: Either<Exception, String> = invoke(imageUrl)
            // Callbacks are delivered on the UI dispatcher
            withContext(coroutineDispatcherProvider.ui()) {
                // Exactly one of the two callbacks runs per call.
                when (etagResult) {
                    is Either.Left -> onFailure(etagResult.value)

                    is Either.Right -> onSuccess(etagResult.value)
                }
            }
        }

    }
}
