/*
 * Groups the config repository, RAM and internal storages, coroutine scopes and general RAM
 * storage, and copies the RAM storage's job when constructed.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

class ConfigManager(
    private val configRepository: ConfigRepository,
    private val configRamStorage: ConfigRamStorage,
    private val configInternalStorage: ConfigInternalStorage,
    private val coroutineScopes: CoroutineScopes,
    val generalRamStorage: GeneralRamStorage,
) {
    /**
     * The cast throws at construction unless configRamStorage is a ConfigRamStorageImpl.
     */
    var job: Job = (configRamStorage as ConfigRamStorageImpl).job
}
