/*
 * Collects the book's metadata into a single `MetaInfoItem`: its length in pages or seconds, audio
 * and podcast flags, minimum age, a release date string and webtoon completion.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.metainfo.MetaInfoItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.currency.LTLocaleHelper

class MetaInfoCreator {

    fun create(bookInfo: DetailedBookDomain): DelegateAdapterItem {
        // Null when `publishYear` is null. Otherwise the value is reformatted by `formatAsDate`
        // with the "yyyy" and "yyyy-MM-dd" patterns in the current locale.
        val releaseDateStr = bookInfo.publishYear?.formatAsDate(
            "yyyy",
            "yyyy-MM-dd",
            LTLocaleHelper.getInstance().currentLocale
        )
        // Null unless the book's progress is `WebtoonProgress`, so non-webtoon books carry no
        // completion flag.
        val isWebtoonComplete =
            (bookInfo.progress as? Progress.WebtoonProgress)?.isWebtoonComplete

        return MetaInfoItem(
            bookInfo.pagesOrSeconds,
            bookInfo.isAnyAudio,
            bookInfo.isPodcast,
            bookInfo.minAge,
            releaseDateStr,
            isWebtoonComplete
        )
    }
}
