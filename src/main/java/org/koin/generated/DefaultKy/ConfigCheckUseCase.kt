package org.koin.generated.DefaultKy

import android.content.Context
import kotlinx.coroutines.Job
import sid.sdk.auth.repo.BuildConfigWrapper
import java.util.Calendar
import java.util.Date

class ConfigCheckUseCase(
    private val coroutineScopes: CoroutineScopes,
    private val generalRamStorage: GeneralRamStorage,
    private val configRamStorage: ConfigRamStorage,
    private val configInternalStorage: AuthService2,
    private val globalAnalytic: AnalyticsStorageHolder,
    private val appContext: Context,
) {
    private var _reloading: Boolean = false
    private var configJob: Job? = null
    suspend fun checkConfig(
        packageName: String,
        action: () -> Job,
    ): Boolean {
        // Blacklist entries are lowercased before comparing, so matching is case-insensitive on
        // both sides.
        val lowerCasePackageName = packageName.lowercase()
        val currentUnixTime = Calendar.getInstance().time.time
        val configFromRam = configRamStorage.getConfig()
        val lastConfigUpdateTime = configFromRam.lastUpdated
        // A stand switch forces a reload even if the cached config is from today.
        val isChangeStand = configFromRam.standId != generalRamStorage.getCurrentStand()
        var checkBl = false
        if (isChangeStand) {
            // перезагрузка, если перешли на другой стенд
            Logger2.debug(
                "CheckConfigUseCase",
                "Reload config cause config is not same",
            )
            // join waits for the load so the blacklist check below reads the freshly loaded
            // config.
            val configJob = action()
            configJob.join()
            checkBl = checkBlacklist(lowerCasePackageName)
        } else if (lastConfigUpdateTime == -1L) { // если данных о конфигурации нет, то загрузить новые
            Logger2.debug("CheckConfigUseCase", "Start loading config from network no cache")
            val configJob = action()
            configJob.join()
            checkBl = checkBlacklist(lowerCasePackageName)
        } else {
            val nowCalendar =
                Calendar.getInstance().apply {
                    time = Date(currentUnixTime)
                }
            val configCalendar =
                Calendar.getInstance().apply {
                    time = Date(lastConfigUpdateTime)
                }
            // Freshness is a calendar-day check, not a 24-hour window: a config loaded at 23:59
            // expires one minute later.
            val isSameDay =
                nowCalendar.get(Calendar.DAY_OF_YEAR) == configCalendar.get(Calendar.DAY_OF_YEAR) &&
                    nowCalendar.get(Calendar.YEAR) == configCalendar.get(Calendar.YEAR)
            if (isSameDay) {
                // конфиг загружен сегодня: проверка по кешу
                Logger2.debug("CheckConfigUseCase", "Start check by config from cache")
                val sdkVersion = BuildConfigWrapper.getSdkVersion()
                val status =
                    with(configRamStorage.getConfig().sdk.getVersions()) {
                        when {
                            error.contains(sdkVersion) -> SdkVersionStatus.ERROR
                            // Example: with warning = 1.5 and info = 2.0, version 1.5 gives
                            // WARNING, 1.8 gives INFO and 2.0 gives CURRENT.
                            sdkVersion <= warning -> SdkVersionStatus.WARNING
                            sdkVersion < info -> SdkVersionStatus.INFO
                            else -> SdkVersionStatus.CURRENT
                        }
                    }
                // Only the cached path grades the SDK version; the reload paths return the
                // blacklist result alone.
                if (status != SdkVersionStatus.CURRENT) {
                    val message = appContext.getString(status.messageRes, sdkVersion)
                    when (status) {
                        SdkVersionStatus.ERROR -> Logger2.error("CONFIG", message)
                        SdkVersionStatus.WARNING -> Logger2.warn("CONFIG", message, isDebugLevel = true)
                        SdkVersionStatus.INFO -> Logger2.info("CONFIG", message, isDebugLevel = true)
                        else -> {}
                    }
                }
                // An ERROR version is treated like a blocked package, but the blacklist is still
                // checked first so its analytics event is sent.
                checkBl = checkBlacklist(lowerCasePackageName) || status == SdkVersionStatus.ERROR
            } else {
                Logger2.debug("CheckConfigUseCase", "Start loading config from network expired cache")
                val configJob = action()
                configJob.join()
                checkBl = checkBlacklist(lowerCasePackageName)
            }
        }
        return checkBl
    }

    private fun checkBlacklist(packageName: String): Boolean {
        val packageInBlacklist =
            configRamStorage
                .getConfig()
                .blacklist.firstOrNull { it.lowercase() == packageName }
        val blocked = packageInBlacklist != null
        if (blocked) {
            // An analytics event is sent on each blocked check, not only the first one.
            globalAnalytic.track(
                BlockedEvent(
                    eventAction = "blocked",
                    sdkVersion = "android_1.8.17",
                    standId = globalAnalytic.getOIDCStandId(),
                    appId = AppInfo.getAppId(),
                    source = "BUTTON",
                ),
            )
        }
        return blocked
    }
}
