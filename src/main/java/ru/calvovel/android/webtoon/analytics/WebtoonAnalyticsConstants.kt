/*
 * Event names that WebtoonAnalyticsImpl passes to the analytics manager.
 */
package ru.calvovel.android.webtoon.analytics

internal object WebtoonAnalyticsConstants {

    const val NEXT_CHAPTER = "next_chapter"
    const val UPSALE_PAGE_VIEW = "upsale_page_view"
}
