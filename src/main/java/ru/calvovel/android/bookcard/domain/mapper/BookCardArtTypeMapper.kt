/*
 * Turns a detailed book into the type badges shown on its card: an empty list for a draft,
 * otherwise exactly one item carrying a label, an optional podcast date and the TTS audiobook
 * flag.
 */
package ru.calvovel.android.bookcard.domain.mapper

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.bookcard.domain.BookCardBookTypeItem
import ru.calvovel.android.bookcard.domain.Label
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.currency.LTLocaleHelper

/**
 * Class for handling logic related to art types of books (podcasts, pdf, draft, etc)
 */
@StabilityInferred(parameters = 0)
class BookCardArtTypeMapper(
    private val localeHelper: LTLocaleHelper,
) {

    fun map(input: DetailedBookDomain): List<BookCardBookTypeItem> {
        if (input.isDraft) return emptyList()

        return listOf(
            BookCardBookTypeItem(
                when {
                    // Branches are tried in order, so a podcast whose bookType is 4 is labelled
                    // PODCAST, not PDF.
                    input.isDraft && input.bookType == 4 -> Label.PDF_DRAFT
                    input.isDraft -> Label.DRAFT
                    input.isAnyPodcast -> Label.PODCAST
                    input.bookType == 4 -> Label.PDF
                    else -> Label.UNKNOWN
                },
                if (input.isPodcast) {
                    // The date depends on isPodcast rather than isAnyPodcast, so an item may get
                    // the PODCAST label with no date.
                    input.podcastLastEpisodePublicationDate.formatAsDateWithCurrentYearCheck(
                        "yyyy-MM-dd",
                        localeHelper.getCurrentLocale(),
                    )
                } else {
                    null
                },
                input.isTtsAudioBook,
            ),
        )
    }

}
