/*
 * Dialog button handler that moves the reader to a saved book position through the activity's
 * presenter and then, if requested, hides the menu with the stored book style. The same action
 * runs for any button index.
 */
package ru.calvovel.android.reader.ui;

import android.content.DialogInterface;

import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter;

public final class NavigateToPointerClickListener implements DialogInterface.OnClickListener {
    public final ReaderViewActivity activity;
    public final BookPosition bookPosition;
    public final OReaderBookStyle bookStyle;
    public final boolean hideMenu;

    public NavigateToPointerClickListener(
            ReaderViewActivity activity,
            BookPosition bookPosition,
            boolean hideMenu,
            OReaderBookStyle bookStyle
    ) {
        this.activity = activity;
        this.bookPosition = bookPosition;
        this.hideMenu = hideMenu;
        this.bookStyle = bookStyle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
        ReaderPresenter readerPresenter = this.activity.getReaderPresenter();
        // A null position is still forwarded as a null pointer instead of skipping navigation, so
        // the presenter decides how to handle a missing target.
        readerPresenter.navigateToPointer(this.bookPosition != null ? this.bookPosition.getPointer() : null);
        if (this.hideMenu) {
            this.activity.hideMenu(this.bookStyle);
        }

    }
}
