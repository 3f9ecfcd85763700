@file:JvmName("HomePageAnalyticsExtKt")

package ru.calvovel.android.shared.homepage.analytic

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Method for detect art type for homepage analytics.
 *
 * @receiver [BookInfoDomain]
 * @return [HomepageType]
 */
fun BookInfoDomain.getTypeForAnalytics() = when {
    // Order matters: an item flagged as both audio and podcast episode counts as AUDIOBOOK, and an
    // episode wins over podcast.
    isAudio -> HomepageType.AUDIOBOOK
    isPodcastEpisode -> HomepageType.PODCAST_EPISODE
    isPodcast -> HomepageType.PODCAST
    else -> HomepageType.TEXT_BOOK
}

/**
 * Method for detect art type for homepage analytics.
 *
 * @receiver [ArtSliderTileItem]
 * @return [HomepageType]
 */
fun ArtSliderTileItem.getTypeForAnalytics() = when {
    // Same order as the BookInfoDomain version, so both sources classify alike.
    isAudio -> HomepageType.AUDIOBOOK
    isPodcastEpisode -> HomepageType.PODCAST_EPISODE
    isPodcast -> HomepageType.PODCAST
    else -> HomepageType.TEXT_BOOK
}
