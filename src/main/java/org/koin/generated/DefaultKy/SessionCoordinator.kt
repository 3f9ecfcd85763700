package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

internal class SessionCoordinator(
    private val elkRepository: JsonMarker,
    private val coroutinesScopes: CoroutineScopes,
    private val uiRamStorage: UiRamStorage
) {

    /**
     * Holds the running monitoring job, or null when none has been started.
     */
    private var sessionMonitoringJob: Job? = null
}
