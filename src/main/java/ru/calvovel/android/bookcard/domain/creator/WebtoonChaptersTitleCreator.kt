/*
 * Builds the header row for the webtoon chapters block, or nothing when the chapter list is null
 * or empty. The row always shows the chapters title. The count button and its action appear only
 * when the book's progress is webtoon progress that carries a chapter count.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.Margins
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class WebtoonChaptersTitleCreator(
    private val resourceProvider: ResourceProvider,
) {

    fun create(
        bookInfo: DetailedBookDomain?,
        chapters: List<BookInfoDomain>?
    ): List<DelegateAdapterItem> {
        val hasChapters = !chapters.isNullOrEmpty()
        return if (hasChapters) {
            // Any other progress type, or a null book, gives a null count. That drops the button
            // text and, in turn, the action.
            val chaptersCount = (bookInfo?.progress as? Progress.WebtoonProgress)?.chaptersCount
            val chaptersButtonText = chaptersCount?.let {
                resourceProvider.getString(
                    R.string.book_card_all_with_count, chaptersCount
                )
            }
            // The action needs both the button text and a hub id. For example, a count of 12 with
            // a null hubId gives a labelled button that has no action.
            val actionType = chaptersButtonText?.let { bookInfo?.hubId?.let { hubId ->
                ActionType.OpenAllWebtoonChapterScreen(hubId)
            } }
            listOf(
                SubtitleRowItem(
                    titleResId = R.string.book_card_chapters_title,
                    rightButtonText = chaptersButtonText,
                    actionType = actionType,
                    margins = Margins(
                        left = 32.dpToPx(),
                        top = 4.dpToPx(),
                    )
                )
            )
        } else {
            emptyList()
        }
    }

}
