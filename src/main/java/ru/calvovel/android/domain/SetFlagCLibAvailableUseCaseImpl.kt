/*
 * Stores the CLib-available flag in the app flags DataStore without blocking the caller. The write
 * is launched on the IO dispatcher in the application scope, so it is not tied to the caller's
 * lifecycle.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.domain.SetFlagCLibAvailableUseCase
import ru.calvovel.android.datasource.AppFlagsDataStore

class SetFlagCLibAvailableUseCaseImpl(
    private val appFlagsDataStore: AppFlagsDataStore,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SetFlagCLibAvailableUseCase {
    /**
     * Returns at once, so callers cannot wait for the write or see whether it failed.
     */
    override operator fun invoke(isAvailable: Boolean) {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // updateData does an atomic read-modify-write that copies the current preferences
            // through the builder and changes only the clibAvailable field.
            appFlagsDataStore.dataStorePreferences.updateData { preferences ->
                preferences.toBuilder()
                    .setClibAvailable(isAvailable)
                    .build()
            }
        }
    }
}
