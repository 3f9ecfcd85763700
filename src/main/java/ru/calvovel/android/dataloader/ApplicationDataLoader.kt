/*
 * Launches a single background job on the application-wide scope that runs the news-count setup
 * and the safe-mode settings sync side by side on the IO dispatcher, then waits for both.
 */
package ru.calvovel.android.dataloader

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class ApplicationDataLoader(
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val initNewsCountScenario: InitNewsCountScenario,
    private val adultContentManager: AdultContentManager
) {

    /**
     * Set to true by the first startSync call and never reset, so any later call returns without
     * launching.
     */
    private val syncStarted = AtomicBoolean(false)

    fun startSync() {
        // The sync is started at most once per instance
        if (syncStarted.compareAndSet(false, true)) {
            applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                withContext(coroutineDispatcherProvider.io()) {
                    // Both tasks start before awaitAll, so they run concurrently; if one throws,
                    // awaitAll fails and the other is cancelled.
                    listOf(
                        async { initNewsCountScenario() },
                        async { adultContentManager.syncUserSettingSafeMode() }
                    ).awaitAll()
                }
            }
        }
    }
}
