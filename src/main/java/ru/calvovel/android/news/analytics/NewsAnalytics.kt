/*
 * Contract for reporting the news screen opening to analytics.
 */
package ru.calvovel.android.news.analytics

interface NewsAnalytics {
    fun onOpenNewsScreen()
}
