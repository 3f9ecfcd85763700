/*
 * Routes a click to one of two view-model actions on the fragment, chosen once by the flag given
 * at construction: uploadMissedArts when it is true, loadMore otherwise.
 */
package ru.calvovel.android.genres.presentation.tags.popular;

import android.view.View;

public final class PopularTagsClickListener implements View.OnClickListener {
    public final boolean uploadMissedArts;
    public final PopularTagsFragment fragment;

    public PopularTagsClickListener(boolean uploadMissedArts, PopularTagsFragment popularTagsFragment) {
        this.uploadMissedArts = uploadMissedArts;
        this.fragment = popularTagsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopularTagsFragment fragment = this.fragment;
        // The early return keeps the two actions exclusive.
        if (this.uploadMissedArts) {
            fragment.getViewModel().uploadMissedArts();
            return;
        }
        fragment.getViewModel().loadMore();
    }
}
