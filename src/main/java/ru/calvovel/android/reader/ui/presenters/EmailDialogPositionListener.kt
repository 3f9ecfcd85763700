/*
 * Handles the sync helper's email dialog callback by launching a coroutine on the presenter's UI
 * scope that receives the stored presenter, position and notify flag.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.launch
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper

class EmailDialogPositionListener(
    private val showEmailDialogEnabled: Boolean,
    private val presenter: ReaderPresenter,
    private val position: Int,
    private val notifyEnabled: Boolean,
) : ReaderSyncHelper.AutoUserDialogShowListener {

    override fun showEmailDialog() {
        // With the flag off the callback does nothing.
        if (showEmailDialogEnabled) {
            presenter.uiScope.launch(
                block = ReaderPresenterPositionUpdatedClosure1x1x1x1(presenter, position, notifyEnabled)
            )
        }
    }
}
