/*
 * Casts the holder's storage to StandStorage, then launches a ConfigLaunchBlock for the key on its
 * ioScope without waiting for it.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch

internal class LaunchKeyedRegistrationJob(private val holder: ScopedStorage, private val key: String) {

    suspend fun run() {
        val storage = holder.generalRamStorage as StandStorage
        storage.scopes.ioScope.launch(
            block = ConfigLaunchBlock(storage, key)
        )
    }
}
