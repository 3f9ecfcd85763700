/*
 * Click listener for the draft-info block that passes the book of the captured UiChapterData to
 * the view model's onDraftClick.
 */
package ru.calvovel.android.chapterlist.ui.chapter;

import android.view.View;

public final class DraftClickListener implements View.OnClickListener {
    public final PlayerXChaptersFragment fragment;
    public final UiChapterData chapterData;

    public DraftClickListener(PlayerXChaptersFragment fragment, UiChapterData chapterData) {
        this.fragment = fragment;
        this.chapterData = chapterData;
    }

    @Override
    public final void onClick(View it) {
        PlayerXChaptersFragment.Companion companion = PlayerXChaptersFragment.Companion;
        // Uses the data captured at construction, not whatever the fragment shows at click time.
        fragment.getViewModel().onDraftClick(chapterData.getBook());
    }
}
