/*
 * Deferred task that applies system bar visibility for the reader through the activity's insets
 * controller. With no book style, both the status-bar flag and the dark-theme flag passed along
 * are false.
 */
package ru.calvovel.android.reader.ui;

import androidx.core.view.WindowInsetsControllerCompat;

import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;

public final class SystemUiRunnable implements Runnable {
    public final ReaderViewActivity activity;
    public final OReaderBookStyle bookStyle;
    public final boolean visible;

    public SystemUiRunnable(
            OReaderBookStyle bookStyle,
            ReaderViewActivity activity,
            boolean visible
    ) {
        this.activity = activity;
        this.visible = visible;
        this.bookStyle = bookStyle;
    }

    @Override
    public final void run() {
        ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
        WindowInsetsControllerCompat insetsController = this.activity.getInsetsController();
        Utils.setSystemUiVisibility(
                insetsController,
                this.activity,
                this.visible,
                this.bookStyle != null && this.bookStyle.needShowStatusBar(),
                this.bookStyle != null && this.bookStyle.isDarkTheme()
        );
    }
}
