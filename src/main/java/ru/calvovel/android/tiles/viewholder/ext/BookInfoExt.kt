/*
 * Derives values for a book card from the domain model: a preorder date label, a tile marketing
 * label, whether reading is allowed and a chapter count text. Each function reads only the
 * receiver plus the provider or configuration passed in, and returns null when the value does not
 * apply.
 */
package ru.calvovel.android.tiles.viewholder.ext

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.formatter.PreorderDateFormatter
import ru.calvovel.android.tiles.viewholder.model.ChaptersCount
import ru.calvovel.android.tiles.viewholder.model.MarketingLabel
import ru.calvovel.android.tiles.viewholder.model.Preorder

/**
 * Only books that are coming soon and not yet preordered get a formatted availability date; every
 * other book yields null.
 */
fun BookInfoDomain.preorder(resourceProvider: ResourceProvider): Preorder? =
    if (isSoonInMarket && !isPreordered) {
        PreorderDateFormatter(resourceProvider).format(availableDate)
    } else {
        null
    }

fun BookInfoDomain.getDomainMarketingLabel(): MarketingLabel? {
    return when (marketingLabel) {
        ru.calvovel.android.core.models.book.MarketingLabel.NEW -> MarketingLabel.NEW
        ru.calvovel.android.core.models.book.MarketingLabel.SALES_HIT -> MarketingLabel.SALES_HIT
        ru.calvovel.android.core.models.book.MarketingLabel.LITRES_EXCLUSIVE -> MarketingLabel.EXCLUSIVE
        null -> null
    }
}

/**
 * Drafts and published books follow separate rules; the free-read configuration allows both,
 * except that a preordered published book is refused before that check.
 */
fun BookInfoDomain.isAvailableToRead(configuration: AppConfiguration): Boolean {
    return if (isDraft) {
        if (isMine && myBookState == 1)
            return true

        if (configuration.isReadFree) {
            return true
        }

        false
    } else {
        if (isPreordered) {
            return false
        }

        if (isMine || (bookGotBySubscr && availBySubscr == 1) || configuration.isReadFree) {
            return true
        }

        // A webtoon with a recorded last-read chapter counts as readable even when it is not
        // owned.
        if ((progress as? Progress.WebtoonProgress)?.lastReadChapterId != null) {
            return true
        }

        false
    }
}

/**
 * Only webtoon and audio serial progress carry a chapter count; the count both selects the plural
 * form and fills the format argument.
 */
fun BookInfoDomain.chaptersCount(resourceProvider: ResourceProvider): ChaptersCount? {
    if (progress is Progress.WebtoonProgress) {
        val count = (progress as Progress.WebtoonProgress).chaptersCount
        return ChaptersCount(
            resourceProvider.getPlurals(
                R.plurals.book_card_chapters,
                count,
                count
            )
        )
    }

    if (progress is Progress.AudioSerialProgress) {
        val count = (progress as Progress.AudioSerialProgress).chaptersCount
        return ChaptersCount(
            resourceProvider.getPlurals(
                R.plurals.audio_serial_chapters_with_counter,
                count,
                count
            )
        )
    }
    return null
}
