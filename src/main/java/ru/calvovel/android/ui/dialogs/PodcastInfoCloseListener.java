/*
 * Click handler that dismisses the podcast info dialog it was created with.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;

public final class PodcastInfoCloseListener implements View.OnClickListener {
    /**
     * The dialog is held for as long as this listener exists.
     */
    public final PodcastInfoDialog dialog;

    public PodcastInfoCloseListener(final PodcastInfoDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final PodcastInfoDialog dialog = this.dialog;
        final PodcastInfoDialog.Companion companion = PodcastInfoDialog.Companion;
        dialog.dismiss();
    }
}
