package ru.calvovel.android.chapterlist.domain.models

import androidx.compose.runtime.Immutable

/**
 * Represents the availability state of a chapter.
 */
@Immutable
sealed class ChapterAvailability {

    /** The chapter is available to play (default state). */
    data object Available : ChapterAvailability()

    /** The chapter is not purchased yet; carries the price text. */
    data class NotPurchased(val priceText: String?) : ChapterAvailability()

    /** The chapter is coming soon; carries the release date text. */
    data class ComingSoon(val dateText: String) : ChapterAvailability()
}
