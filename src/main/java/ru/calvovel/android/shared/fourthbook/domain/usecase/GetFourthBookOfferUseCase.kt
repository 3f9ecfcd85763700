/*
 * Fetches the offer from the repository on the IO dispatcher, for suspending callers directly or,
 * through a callback, for callers that cannot suspend.
 */
package ru.calvovel.android.shared.fourthbook.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository

/**
 * UseCase для получения данных о предложении на 4-ю книгу
 */
class GetFourthBookOfferUseCase(
    private val fourthBookOfferRepository: FourthBookOfferRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider
) {
    
    suspend operator fun invoke(forceNetwork: Boolean = false): FourthBookOfferDomain? {
        // Runs the repository call on the IO dispatcher; a null result is returned unchanged.
        return withContext(coroutineDispatcherProvider.io()) {
            fourthBookOfferRepository.getFourthBookOffer(forceNetwork)
        }
    }
    
    /**
     * Java-friendly метод для использования из Java кода
     */
    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(onResult: (FourthBookOfferDomain?) -> Unit) {
        // Launching in the application scope keeps the fetch from being cancelled with the
        // caller's own scope.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // Uses the default forceNetwork of false.
            val result = invoke()
            // The result is handed back on the UI dispatcher.
            withContext(coroutineDispatcherProvider.ui()) {
                onResult(result)
            }
        }
    }
}
