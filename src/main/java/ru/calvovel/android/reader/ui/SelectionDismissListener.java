/*
 * Popup dismiss handler that first runs the wrapped listener and then saves edits to the selection
 * note the popup showed. The note id comes from the selection info's note, or from the separately
 * passed note when that is absent. The view model's copy of that note is pushed to updateQuotes
 * only if it is marked changed.
 */
package ru.calvovel.android.reader.ui;

import android.widget.PopupWindow;

import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo;

public final class SelectionDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindow.OnDismissListener dismissListener;
    public final SelectionHelper helper;
    public final SelectionInfo selectionInfo;
    public final ReaderSelectionNote selectionNote;

    public SelectionDismissListener(
            PopupWindow.OnDismissListener dismissListener,
            SelectionInfo selectionInfo,
            ReaderSelectionNote selectionNote,
            SelectionHelper helper
    ) {
        this.dismissListener = dismissListener;
        this.selectionInfo = selectionInfo;
        this.selectionNote = selectionNote;
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        SelectionHelper.Companion companion = SelectionHelper.Companion;
        this.dismissListener.onDismiss();
        SelectionInfo info = this.selectionInfo;
        ReaderSelectionNote newSelectionValue;
        if (info == null || (newSelectionValue = info.getSelectionNote()) == null) {
            newSelectionValue = this.selectionNote;
            if (newSelectionValue == null) {
                return;
            }
        }

        SelectionHelper helper = this.helper;
        // The note is re-read from the view model by id, so what gets saved is the view model's
        // current copy rather than the object held by this listener.
        ReaderSelectionNote note = helper.readerQuotesViewModel.getSelectionById(newSelectionValue.getId());
        if (note != null && note.isChanged()) {
            helper.readerQuotesViewModel.updateQuotes(note, true, true);
        }
    }
}
