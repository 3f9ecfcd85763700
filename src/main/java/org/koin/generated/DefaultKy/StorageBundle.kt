/*
 * Groups the analytics, event, UI and auth storages into one holder.
 */
package org.koin.generated.DefaultKy

class StorageBundle(
    val elkAnalytic: AnalyticsEventReporter,
    val eventStorage: EventStorage,
    val uiRamStorage: UiRamStorage,
    val authRamStorage: AuthStorage
)
