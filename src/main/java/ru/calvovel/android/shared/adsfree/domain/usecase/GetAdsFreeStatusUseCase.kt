/*
 * Reads the ads-free status from the repository on the IO dispatcher, either as a suspend call or,
 * for Java callers, through a callback. Both paths end in the same repository call.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository

class GetAdsFreeStatusUseCase(
    private val repository: AdsFreeStatusRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * forceNetwork is passed straight to the repository, and a null status is returned unchanged.
     */
    suspend operator fun invoke(forceNetwork: Boolean): AdsFreeStatusDomain? =
        withContext(dispatcherProvider.io()) {
            repository.getAdsFreeStatus(forceNetwork)
        }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(forceNetwork: Boolean, onResult: (AdsFreeStatusDomain?)->Unit) {
        // Runs in the provider's application scope, so Java callers need no coroutine scope;
        // invoke switches to IO again, and its result, possibly null, goes to onResult.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            val result = invoke(forceNetwork)
            // The callback is delivered on the UI dispatcher
            withContext(dispatcherProvider.ui()) {
                onResult(result)
            }
        }
    }
}
