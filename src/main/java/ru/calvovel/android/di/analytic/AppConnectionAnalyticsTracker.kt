/*
 * Reports a litres_unavailable analytics event each time the app connection state flow emits
 * NetworkAvailableButLitresNot; every other state is ignored. Collection starts in the constructor
 * on the application scope with the IO dispatcher, so it lasts as long as that scope and needs no
 * further call.
 */
package ru.calvovel.android.di.analytic

import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class AppConnectionAnalyticsTracker(
    private val appConnectionStateRepository: AppConnectionStateRepository,
    private val analyticManager: AnalyticManager,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    init {
        applicationScopeProvider
            .getApplicationScope()
            .launch(coroutineDispatcherProvider.io()) {
                // collect suspends for the life of the flow; if the flow emits that state twice in
                // a row, the event is sent twice.
                appConnectionStateRepository.appConnectionStateFlow.collect { connectionState ->
                    when (connectionState) {
                        is AppConnectionStateDomain.NotConnected.NetworkAvailableButLitresNot -> {
                            trackNoLitresNetwork()
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }
    }

    private fun trackNoLitresNetwork() {
        analyticManager.trackEvent(
            eventId = "litres_unavailable",
            params = emptyMap(),
        )
    }
}
