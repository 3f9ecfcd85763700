/*
 * Handles the actions of the reader's selection popup, either for a fresh selection (info) or for
 * an existing quote (note). Each action takes the quote from the selection's note, falls back to
 * note, and throws IllegalStateException when both are absent. Most actions commit the selection
 * first so that its note exists. After acting through the helper's view model or presenter, the
 * actions release the text selection and dismiss the helper's popup, so the popup and the
 * selection end together.
 */
package ru.calvovel.android.reader.ui

import android.view.View
import android.widget.Toast

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

internal class SelectionHelperShowPopupForSelectionClosure2(
    private val info: SelectionInfo?,
    private val note: ReaderSelectionNote?,
    private val helper: SelectionHelper
) : ReaderSelectionPopupAdapter.ReaderSelectionActionListener() {

    /**
     * With no selection, the existing quote is recoloured and the selection released. With a
     * selection, only the pending colour changes, and the selection stays active for further
     * actions.
     */
    override fun changeColor(selectionColor: SelectionMenuChangeColorView.SelectionColor) {
        if (info == null) {
            val readerQuote = note ?: throw IllegalStateException("Check failed.")
            helper.readerQuotesViewModel.changeQuoteColor(selectionColor, readerQuote)
            helper.readerPresenter.selectionManager.releaseSelection()
        } else {
            helper.readerQuotesViewModel.updateCurrentSelectionColor(selectionColor)
        }
        helper.readerViewActivity.updatePickerColors(selectionColor)
    }

    override fun close() {
        helper.popupWindow?.dismiss()
        helper.readerPresenter.selectionManager.releaseSelection()
    }

    /**
     * Saves the recoloured quote and moves the note card to the clicked item's vertical position,
     * which is index 1 of the absolute position pair. Then it either drops the popup, when the
     * animation was already shown, or animates the popup toward the saved note.
     */
    override fun save(selectionColor: SelectionMenuChangeColorView.SelectionColor, itemView: View) {
        info?.commit()
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        helper.readerQuotesViewModel.changeQuoteColor(selectionColor, readerQuote)
        helper.readerPresenter.selectionManager.releaseSelection()
        helper.readerViewActivity.updatePickerColors(selectionColor)

        helper.cvSelectionNote?.y = helper.getAbsolutePosition(itemView)[1].toFloat()
        if (helper.animationWasShown()) {
            helper.popupWindow?.dismiss()
            helper.popupWindow = null
        } else {
            helper.animatePopupToSavedNote(readerQuote)
        }
    }

    override fun addNote() {
        info?.commit()
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        // The note editor opens over the page, so the reader menu is hidden first.
        helper.readerPresenter.commentQuote(readerQuote, true)
        helper.readerPresenter.selectionManager.releaseSelection()
        helper.popupWindow?.dismiss()
    }

    /**
     * Unlike addNote, nothing is committed here, so a fresh selection must already carry its note.
     */
    override fun editNote() {
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        // The note editor opens over the page, so the reader menu is hidden first.
        helper.readerPresenter.commentQuote(readerQuote, true)
        helper.readerPresenter.selectionManager.releaseSelection()
        helper.popupWindow?.dismiss()
    }

    override fun watchNote() {
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        helper.readerPresenter.openLists(readerQuote)
        helper.readerPresenter.selectionManager.releaseSelection()
        helper.popupWindow?.dismiss()
    }

    override fun share() {
        info?.commit()
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        helper.readerQuotesViewModel.shareQuote(readerQuote)
        helper.readerPresenter.selectionManager.releaseSelection()
        helper.popupWindow?.dismiss()
    }

    override fun delete() {
        info?.commit()
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        // The quote is flagged as deleted before it is handed to the view model for removal.
        readerQuote.isDeleted = true
        helper.readerQuotesViewModel.removeQuote(readerQuote)
        helper.readerPresenter.selectionManager.releaseSelection()
        helper.popupWindow?.dismiss()
    }

    override fun copy() {
        info?.commit(false)
        val readerQuote = info?.selectionNote ?: note ?: throw IllegalStateException("Check failed.")

        Utils.copyTextToClipboard(helper.readerViewActivity.applicationContext, readerQuote.selectionText)

        Toast.makeText(
            helper.readerViewActivity,
            helper.readerViewActivity.getString(R.string.reader_label_text_copied),
            Toast.LENGTH_SHORT
        ).show()
        helper.readerPresenter.selectionManager.releaseSelection()
        // The popup reference is cleared as well as dismissed, as save does when the animation was
        // already shown.
        helper.popupWindow?.dismiss()
        helper.popupWindow = null
    }
}
