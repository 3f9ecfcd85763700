/*
 * Works out the ads-free status from either the foundation request or the offer list, and on
 * forced refreshes schedules the next refresh for when that status runs out. Offer-based results
 * are saved back to the cache. The scheduled job is kept through the get/set job use cases, so
 * each forced refresh cancels and replaces the previous one.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.offers.domain.usecase.GetAllOffersUseCase
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain

class GetAdsFreeStatusScenario(
    private val getAdsFreeStatusFoundationUseCase: GetAdsFreeStatusFoundationUseCase,
    private val isAdsFreeFoundationRequestEnabledUseCase: IsAdsFreeFoundationRequestEnabledUseCase,
    private val getAllOffersUseCase: GetAllOffersUseCase,
    private val currencyManager: LTCurrencyManager,
    private val saveAdsFreeStatusUseCase: SaveAdsFreeStatusUseCase,
    private val getCachedAdsFreeStatusUseCase: GetCachedAdsFreeStatusUseCase,
    private val getActualizeAdsFreeStatusJobUseCase: GetActualizeAdsFreeStatusJobUseCase,
    private val setActualizeAdsFreeStatusJobUseCase: SetActualizeAdsFreeStatusJobUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val timeUtils: TimeUtils,
) {
    /**
     * Takes the first offer in the ads-free campaign and converts its seconds timestamp to millis,
     * e.g. 5 becomes 5000; a failed request or no matching offer gives null.
     */
    private suspend fun getCatalitAdsFreeStatus(): AdsFreeStatusDomain? {
        val currencyCode = currencyManager.currency.currencyCode
        val allOffersEither = getAllOffersUseCase(currencyCode)

        val status = when (allOffersEither) {
            is Either.Left -> null
            is Either.Right -> {
                allOffersEither.value
                    .find { offer -> offer.campaign == ADS_FREE_CAMPAIGN }
                    ?.let { offer ->
                        AdsFreeStatusDomain(
                            untilMillis = offer.validTillTimestampSec * MILLIS_IN_SECOND,
                        )
                    }
            }
        }
        // Runs even when status is null, so failed or empty lookups are passed to the save use
        // case too.
        saveAdsFreeStatusUseCase(status)

        return status
    }

    suspend operator fun invoke(forceNetwork: Boolean): AdsFreeStatusDomain? {
        val result = if (isAdsFreeFoundationRequestEnabledUseCase()) {
            getAdsFreeStatusFoundationUseCase(forceNetwork)
        } else {
            if (forceNetwork) {
                getCatalitAdsFreeStatus()
            } else {
                // Without forcing, the cached value wins and the offer list is queried only on a
                // cache miss.
                getCachedAdsFreeStatusUseCase() ?: getCatalitAdsFreeStatus()
            }
        }
        // Only forced, non-null results reschedule; a null result leaves any existing job running.
        if (forceNetwork && result != null) {
            val untilMillis = result.untilMillis

            getActualizeAdsFreeStatusJobUseCase()?.cancel()

            // A zero or negative expiry cancels the old job without scheduling a new one.
            if (untilMillis > 0) {
                setActualizeAdsFreeStatusJobUseCase(
                    applicationScopeProvider.applicationScope.launch {
                        // If the expiry is already past, delay returns at once; the nested forced
                        // invoke then schedules the following job itself.
                        delay(untilMillis - timeUtils.currentTime)
                        invoke(forceNetwork = true)
                    }
                )
            }
        }
        return result
    }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(
        forceNetwork: Boolean,
        onResult: (AdsFreeStatusDomain?) -> Unit,
    ) {
        // Does the work on the IO dispatcher and switches to the UI dispatcher only to hand the
        // possibly null result to the callback.
        applicationScopeProvider.applicationScope.launch(
            coroutineDispatcherProvider.io()
        ) {
            val result = invoke(forceNetwork)
            withContext(coroutineDispatcherProvider.ui()) {
                onResult(result)
            }
        }
    }

    private companion object {
        const val ADS_FREE_CAMPAIGN = 4
        const val MILLIS_IN_SECOND = 1000
    }
}
