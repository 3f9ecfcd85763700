/*
 * Stores a view model and one draft chapter item; invoking it passes the item's id to
 * onChapterClick.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.DraftChaptersViewModel
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem

class ChapterClickAction(
    val viewModel: DraftChaptersViewModel,
    val item: DraftChapterAdapterItem
) : () -> Unit {

    override fun invoke() {
        viewModel.onChapterClick(item.id)
    }
}
