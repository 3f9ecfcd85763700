/*
 * Process-wide single holder of one AnalyticsDependency, created lazily on first access.
 */
package ru.calvovel.android.analytics.di

internal object AnalyticsDependencyStorage {

    val analyticsDependency by lazy { AnalyticsDependency() }

}
