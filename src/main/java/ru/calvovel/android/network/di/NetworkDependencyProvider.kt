package ru.calvovel.android.network.di

import androidx.annotation.WorkerThread
import java.util.Currency
import ru.calvovel.android.network.di.config.TrackersConfig

interface NetworkDependencyProvider {
    val currency: Currency
    val rubCurrency: Currency

    /**
     * Must be called off the main thread.
     */
    @WorkerThread
    fun setCurrencyIfNotSaved(currency: String)

    /**
     * Tags of the analytics trackers, the keys of the "analytics_remote" remote config default
     * (the same names the older defaults generator writes).
     */
    val trackersConfig: TrackersConfig
        get() = TrackersConfig(
            appsflyerTrackerTag = "AppsFlyer",
            facebookTrackerTag = "Facebook",
            firebaseTrackerTag = "Firebase",
            googleAnalyticsTrackerTag = "GoogleAnalytics",
            metricaTrackerTag = "YandexMetrica"
        )
}
