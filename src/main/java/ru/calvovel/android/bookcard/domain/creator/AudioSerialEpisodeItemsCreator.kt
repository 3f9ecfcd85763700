/*
 * Turns audio serial episodes into adapter rows. It first reorders the episodes by the requested
 * sort order. It then maps each one to a title, a details list of date and duration, an optional
 * formatted price and a flag marking the last-read episode. The last-read flag is taken from the
 * book's progress only when that progress is an AudioSerialProgress; otherwise no row is marked
 * current. Locale, string resources and price formatting all come from the injected helpers.
 */
package ru.calvovel.android.bookcard.domain.creator

import java.util.Currency
import java.util.concurrent.TimeUnit
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

/**
 * Creates a list of audio serial adapter items for the episode chapters.
 */
class AudioSerialEpisodeItemsCreator(
    private val localeHelper: LTLocaleHelper,
    private val resourceProvider: ResourceProvider,
    private val priceFormatter: PriceFormatter,
) {

    fun create(
        bookInfo: DetailedBookDomain,
        episodes: List<AudioSerialEpisodeDomain>,
        sortingOrder: ArtsOrderDomain,
        isAudioSerialCommentsEnabled: Boolean,
    ): List<AudioSerialEpisodeAdapterItem> {
        // Null when the book's progress is of another type, which makes isLastRead false for every
        // episode.
        val serialProgress = (bookInfo.progress as? Progress.AudioSerialProgress)

        // sortedBy is stable, so episodes with equal publishedAt keep their input order; POPULAR
        // and SERIES_ASC return the list exactly as received.
        val sortedEpisodes = when (sortingOrder) {
            ArtsOrderDomain.ASCENDING ->
                episodes.sortedBy { it.publishedAt }

            ArtsOrderDomain.DESCENDING, ArtsOrderDomain.NEWEST ->
                episodes.sortedByDescending { it.publishedAt }

            ArtsOrderDomain.POPULAR, ArtsOrderDomain.SERIES_ASC ->
                episodes
        }

        return sortedEpisodes.map { episode ->
            val id = episode.id
            // Empty or whitespace-only titles fall back to a resource string built from the
            // episode number.
            val title = episode.title.ifBlank {
                resourceProvider.getString(
                    R.string.audio_serial_player_chapter_fallback_without_count_title,
                    episode.number.toString()
                )
            }

            val date = episode.publishedAt.formatAsDateWithCurrentYearCheck(
                "yyyy-MM-dd'T'HH:mm:ss",
                locale = localeHelper.currentLocale
            )

            val durationInSeconds = episode.durationInSeconds
            // Null, zero or negative durations give an empty string, which the details filter
            // below drops.
            val formattedDuration = if (durationInSeconds != null && durationInSeconds > 0) {
                val totalSeconds = durationInSeconds
                // Example: 3725 seconds gives totalMinutes 62, hours 1 and minutes 62 % 60 = 2, so
                // both an hours part and a minutes part are added.
                val totalMinutes = TimeUnit.SECONDS.toMinutes(totalSeconds)

                val hours = TimeUnit.SECONDS.toHours(totalSeconds).toInt()
                val minutes = (totalMinutes % MINUTES_IN_HOUR).toInt()

                // A part is added only when its value is above zero, so 45 seconds yields no parts
                // and an empty string, while exactly 3600 seconds yields only the hours part.
                val durationParts = buildList {
                    if (hours > 0) {
                        add(resourceProvider.getString(R.string.player_chapter_duration_hours, hours))
                    }
                    if (minutes > 0) {
                        add(resourceProvider.getString(R.string.player_chapter_duration_min, minutes))
                    }
                }

                durationParts.joinToString(" ")
            } else {
                ""
            }

            // Filtering empties means a missing duration or date leaves a one-element list rather
            // than a blank entry.
            val details = listOf(date, formattedDuration).filter { it.isNotEmpty() }
            val reviewsCount = episode.reviewsCount
            val price = episode.price
            val currencyCode = episode.currency
            val currency = currencyCode?.let {
                // Unknown currency codes yield no currency
                runCatching { Currency.getInstance(it) }.getOrNull()
            }

            // A price is shown only for a paid, unowned, released episode whose price and currency
            // code both resolved; in every other case the row gets null.
            val priceWithCurrency = if (!episode.isFree && !episode.isOwned && !episode.isComingSoon && price != null && currency != null) {
                priceFormatter.concatPriceWithCurrency(price.toFloat(), currency)
            } else null
            val isComingSoon = episode.isComingSoon
            // When the progress carries a chapter id, only the id is compared and the chapter
            // number is ignored; the number comparison widens episode.number to Long.
            val isLastRead = when {
                // Match by chapter identifier if available
                serialProgress?.serialLastReadChapterId != null -> {
                    (episode.id == serialProgress.serialLastReadChapterId)
                }
                // Otherwise match by chapter number
                else -> {
                    (serialProgress?.serialLastReadChapterId == null) &&
                        (serialProgress?.serialLastReadChapterNumber != null) &&
                        (episode.number.toLong() == serialProgress.serialLastReadChapterNumber)
                }
            }

            AudioSerialEpisodeAdapterItem(
                id = id,
                title = title,
                details = details,
                commentsCount = reviewsCount,
                price = priceWithCurrency,
                isComingSoon = isComingSoon,
                isCurrent = isLastRead,
                isAudioSerialCommentsEnabled = isAudioSerialCommentsEnabled
            )
        }
    }

    private companion object {
        private const val MINUTES_IN_HOUR = 60
    }
}
