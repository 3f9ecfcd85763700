/*
 * Refreshes reader controls whenever the activity's fragment back stack changes: once the stack is
 * empty the draft-comments button data is recomputed, and the upsale button is updated on every
 * change, whether an entry was pushed or popped.
 */
package ru.calvovel.android.reader.ui;

import androidx.fragment.app.FragmentManager;

public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    public final ReaderViewActivity activity;

    public BackStackChangedListener(ReaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.activity.getDraftCommentsViewModel().updateDraftButtonData();
        }

        this.activity.updateOpenUpsaleButton();
    }
}
