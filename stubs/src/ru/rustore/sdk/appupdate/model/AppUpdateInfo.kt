// Stand-in: RuStore in-app updates (ru.rustore.sdk:appupdate), which no registry serves.
package ru.rustore.sdk.appupdate.model

/** What RuStore knows of an update: [updateAvailability] is one of [UpdateAvailability]. */
class AppUpdateInfo(
    val updateAvailability: Int,
    val installStatus: Int,
    val availableVersionCode: Long,
)
