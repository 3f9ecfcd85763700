package org.koin.generated.DefaultKy

/**
 * Holds the three storages together so they can be passed as one value.
 */
class AnalyticsStorageBundle(
    val analyticCollector: AnalyticsCollector,
    val generalRamStorage: GeneralRamStorage,
    val authRamStorage: AuthStorage,
)
