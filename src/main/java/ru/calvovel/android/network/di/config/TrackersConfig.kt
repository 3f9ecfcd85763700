/*
 * Holds one tag string for each analytics tracker: AppsFlyer, Facebook, Firebase, Google Analytics
 * and Metrica.
 */
package ru.calvovel.android.network.di.config

data class TrackersConfig(val appsflyerTrackerTag: String,
                          val facebookTrackerTag: String,
                          val firebaseTrackerTag: String,
                          val googleAnalyticsTrackerTag: String,
                          val metricaTrackerTag: String)
