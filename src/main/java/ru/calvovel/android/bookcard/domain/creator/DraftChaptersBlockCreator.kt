/*
 * Builds the chapters block for a draft book. It adds a subtitle row showing the total chapter
 * count that opens the full chapters screen, an optional update-frequency line, and at most three
 * chapter rows. The chapter rows come from DraftChapterItemsCreator, sorted ascending with its
 * sub-headers removed. A non-draft book, or a null or empty chapter list, gives an empty list.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class DraftChaptersBlockCreator(
    private val resourceProvider: ResourceProvider,
    private val draftChapterItemsCreator: DraftChapterItemsCreator,
) {

    fun create(
        bookInfo: DetailedBookDomain,
        chapters: List<DraftChapterDomain>?,
        isDraftCommentsEnabled: Boolean
    ): List<DelegateAdapterItem> {
        return if (bookInfo.isDraft && !chapters.isNullOrEmpty()) {
            mutableListOf<DelegateAdapterItem>().apply {
                // The count in the button text is the full chapters.size, not the three rows shown
                // below it.
                add(
                    SubtitleRowItem(
                        titleResId = R.string.book_card_chapters_title,
                        rightButtonText = resourceProvider.getString(
                            R.string.book_card_all_with_count,
                            chapters.size
                        ),
                        actionType = ActionType.OpenDraftChaptersScreen(bookInfo.hubId),
                    )
                )
                val frequency = bookInfo.draftExpUpdateFreq
                // Both null and 0 skip the frequency row entirely.
                if (frequency != null && frequency != 0) {
                    // Values under 7, including negative ones, become 1 week. Otherwise the value
                    // is divided by 7 and rounded down: 6 gives 1, 13 gives 1, 14 gives 2. The
                    // same number selects the plural form and fills it.
                    val weeks = if (frequency < 7) 1 else (frequency / 7)
                    val frequencyText = resourceProvider.getString(
                        R.string.book_card_draft_update_frequency,
                        resourceProvider.getPlurals(
                            R.plurals.draft_bookcard_frequency_week,
                            weeks,
                            weeks,
                        )
                    )
                    add(
                        DraftUpdateFrequencyAdapterItem(text = frequencyText)
                    )
                }
                // The first three chapters of the given list are taken before sorting, so they are
                // not necessarily the three oldest. filterIsInstance drops the free/paid
                // sub-headers that non-owners would otherwise receive, leaving only chapter rows.
                addAll(
                    draftChapterItemsCreator.create(
                        bookInfo = bookInfo,
                        chapters = chapters.take(3),
                        sortingOrder = ArtsOrderDomain.ASCENDING,
                        isDraftCommentsEnabled = isDraftCommentsEnabled,
                    ).filterIsInstance<DraftChapterAdapterItem>()
                )
            }
        } else {
            emptyList()
        }
    }
}
