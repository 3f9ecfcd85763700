/*
 * Dialog button handler that hides the reader menu with the book style captured at construction,
 * but only when the hideMenu flag was set; it acts the same whichever button was pressed.
 */
package ru.calvovel.android.reader.ui;

import android.content.DialogInterface;

import ru.calvovel.android.reader.base.entities.OReaderBookStyle;

public final class HideMenuClickListener implements DialogInterface.OnClickListener {
    public final ReaderViewActivity activity;
    public final OReaderBookStyle bookStyle;
    public final boolean hideMenu;

    public HideMenuClickListener(OReaderBookStyle bookStyle, ReaderViewActivity activity, boolean hideMenu) {
        this.hideMenu = hideMenu;
        this.activity = activity;
        this.bookStyle = bookStyle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
        if (this.hideMenu) {
            this.activity.hideMenu(this.bookStyle);
        }

    }
}
