/*
 * Lets analytics code look up a MiniBook by id and hand off deferred deeplinks.
 */
package ru.calvovel.android.analytics.di

import ru.calvovel.android.core.models.book.database.MiniBook

interface AnalyticsDependencyProvider {
    suspend fun provideGetMiniBookById(artId: Long): MiniBook?
    fun processDeferredDeeplink(deeplink: String)
}
