/*
 * Runs a delayed partner-config check. After delayMillis it waits for the partner and stand jobs,
 * restores a cached config into RAM, waits for the RAM storage job, runs checkConfig and posts the
 * result on the default scope. The isReloadingConfig flag marks a retry. A first failure sets it
 * and relaunches this check with no delay on the IO scope as configJob, while a failure during
 * that retry runs callConfig and waits for its job instead.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun configCheckSuspendLambda(
    delayMillis: Long,
    useCase: ConfigCheckUseCase,
    callConfig: () -> Job
) {
    val factory = useCase
    val callback = callConfig
    delay(delayMillis)
    val generalRamStorage = factory.generalRamStorage as GeneralRamStorageImpl
    // If neither job is set yet, it sleeps 86400000 ms (24 hours) before the joins, and a null job
    // is simply skipped by the join calls.
    if (generalRamStorage.partnerJob == null && generalRamStorage.standJob == null) {
        Logger.e("CheckConfigUseCase", "Waiting for applying partnerID and stand")
        delay(86400000L)
    }
    (factory.generalRamStorage as GeneralRamStorageImpl).partnerJob?.join()
    (factory.generalRamStorage as GeneralRamStorageImpl).standJob?.join()

    try {
        val oidcStandId = (factory.generalRamStorage as GeneralRamStorageImpl).getOidcStandId()
        var partnerId: String? = oidcStandId
        // A blank stand id becomes null, so the elvis below throws and control moves to the catch
        // block.
        if (oidcStandId.isBlank()) {
            partnerId = null
        }
        val none = partnerId ?: throw IllegalStateException("partner ID не задан")
        val config: Data? = (factory.configInternalStorage as ConfigInternalStorageImpl).loadConfig(none)
        if (config != null) {
            val newConfig = config
            // A stored config whose cacheTime is -1 is loaded but not copied into RAM storage.
            if (newConfig.cacheTime != -1L) {
                Logger.i("CONFIG", "восстановлен из хранилища")
                (factory.configRamStorage as ConfigRamStorageImpl).saveConfig(newConfig)
            }
        }
        (factory.configRamStorage as ConfigRamStorageImpl).job?.join()

        val checkConfig = factory.checkConfig(none, callback)
        val configRamStorage = factory.configRamStorage as ConfigRamStorageImpl
        (configRamStorage.scopeProvider as ScopeProviderImpl).defaultScope().launch {
            configRamStorage.onConfigChecked(checkConfig)
        }
        // This is reached only on success and clears the retry flag, so a later failure gets one
        // more retry.
        factory.isReloadingConfig = false
    } catch (e: Throwable) {
        if (!factory.isReloadingConfig) {
            Log.e("CheckConfigUseCase", "Failed to check partner by config", e)
        } else {
            Log.e("CheckConfigUseCase", "We couldn't restore and load new config")
            // On a second consecutive failure the callConfig job is awaited and the function
            // returns without launching another retry.
            val job = callback()
            job.join()
            return
        }
        factory.isReloadingConfig = true
        // Restarts the check right away, replacing the previous attempt
        val previousJob = factory.configJob
        val scope = (factory.scopeProvider as ScopeProviderImpl).ioScope()
        // Any earlier check job is cancelled before configJob is replaced by the new launch.
        previousJob?.cancel()
        factory.configJob = scope.launch {
            configCheckSuspendLambda(0L, factory, callback)
        }
        return
    }
}
