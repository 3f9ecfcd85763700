/*
 * Turns one-shot SingleLiveEvent values into BookCardFragment actions. It can save a file, scroll
 * the content list, show a snack or a confirmation dialog, close the card through the host
 * activity, or ask the view model to open the reader. Events of any other type match no branch and
 * are ignored.
 */
package ru.calvovel.android.bookcard.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.bookcard.presentation.model.CloseBookCard
import ru.calvovel.android.bookcard.presentation.model.CreateFileEvent
import ru.calvovel.android.bookcard.presentation.model.OpenReaderEvent
import ru.calvovel.android.bookcard.presentation.model.ScrollToPositionEvent
import ru.calvovel.android.bookcard.presentation.model.ShowConfirmTakeBookByBelverexDialog
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.core.mvvm.SingleLiveEvent

class BookCardFragmentObserverEventsInlinedObserveDefaultClosure<T>(
        private val fragment: BookCardFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as SingleLiveEvent
        when (event) {
            is CreateFileEvent -> {
                // A CreateFileEvent whose material has no file name is dropped. Otherwise the
                // material is stored on the fragment before the create-document launcher starts,
                // and the file name is the launch input.
                event.additionMaterial.fileName?.let {
                    fragment.additionalMaterial = event.additionMaterial
                    fragment.createDocumentLauncher.launch(it)
                }
            }
            is ScrollToPositionEvent -> {
                fragment.binding.recyclerViewBookCardContent.smoothScrollToPosition(event.position)
            }
            is ShowSnack -> {
                fragment.showSnack(event.message)
            }
            is ShowConfirmTakeBookByBelverexDialog -> {
                fragment.showConfirmTakeBookByBelverexDialog(event.title)
            }

            // CloseBookCard is matched by equality rather than by type. If the fragment's activity
            // is not a BaseActivity, or there is no activity, nothing happens.
            CloseBookCard -> {
                (fragment.activity as? BaseActivity)?.onBackPressed()
            }
            is OpenReaderEvent -> {
                // Both the book id and the webtoon chapter id go unchanged to the view model.
                fragment.viewModel.openBookInReader(event.bookId, event.webtoonChapterId)
            }
        }
    }
}
