/*
 * Holds three tracker tag strings, one for each separate analytics service.
 */
package ru.calvovel.android.remoteconfig.domain.models

data class TrackersConfig(
    val appsflyerTrackerTag: String,
    val firebaseTrackerTag: String,
    val googleAnalyticsTrackerTag: String
)
