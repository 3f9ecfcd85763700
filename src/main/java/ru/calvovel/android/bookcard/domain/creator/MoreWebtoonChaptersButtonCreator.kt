/*
 * Adds a "show all chapters" button to a webtoon's book card when the chapters shown are fewer
 * than the webtoon has in total.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class MoreWebtoonChaptersButtonCreator(
    private val resourceProvider: ResourceProvider
) {

    fun create(bookInfo: DetailedBookDomain?, chapters: List<BookInfoDomain>?): List<DelegateAdapterItem> {
        val webtoonChaptersCount = (bookInfo?.progress as? Progress.WebtoonProgress)?.chaptersCount ?: 0
        // A null chapter list returns an empty list before the counts are compared.
        val webtoonChapters = chapters?.size ?: return emptyList()

        return buildList<DelegateAdapterItem> {
            // Progress that is not `WebtoonProgress` gives a total of 0, so no button appears. For
            // example, a total of 30 with 10 chapters loaded adds the button, while a total of 10
            // with 10 loaded does not.
            if (webtoonChaptersCount > webtoonChapters && bookInfo != null) {
                add(
                    ButtonItem(
                        text = resourceProvider.getString(R.string.book_card_show_all_chapters),
                        actionType = ActionType.OpenAllWebtoonChapterScreen(bookInfo.hubId)
                    )
                )
            }
        }
    }
}
