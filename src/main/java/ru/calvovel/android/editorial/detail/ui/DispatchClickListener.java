/*
 * Routes a view click to one of two handlers picked by an integer tag, so one listener class
 * serves both an editorial detail screen and a story list. Tag, target and payload are fixed at
 * construction. onClick casts target and payload to the types its branch expects, so a mismatched
 * pair fails with ClassCastException at click time.
 */
package ru.calvovel.android.editorial.detail.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.stories.ui.StoriesAdapter;
import ru.calvovel.android.stories.ui.StoryClickItemListener;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means share, and every other value means a story item
     * click.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(int type, Object target, Object payload) {
        this.type    = type;
        this.target  = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        // 0: share of an editorial detail; otherwise: click on a story item
        switch (type) {
            case 0: {
                // For type 0 the target must be an EditorialDetailFragment and the payload an
                // EditorialState.Detail; the cover URL and page URL go to the view model's
                // shareClick.
                EditorialDetailFragment fragment = (EditorialDetailFragment) target;
                EditorialState.Detail detail = (EditorialState.Detail) payload;
                EditorialDetailFragment.Companion companion = EditorialDetailFragment.Companion;
                fragment.getViewModel().shareClick(detail.getCoverUrl(), detail.getUrl());
                break;
            }
            default: {
                StoriesAdapter adapter = (StoriesAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;
                // The position is read at click time, so a holder that is no longer bound can give
                // NO_POSITION; such clicks are ignored.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Story story = adapter.stories.get(position);
                StoryClickItemListener stories = adapter.clickListener;
                if (stories != null) {
                    // Clicks are dropped while the adapter's item animator is running and when no
                    // click listener is set.
                    if (!adapter.itemAnimator.isRunning()) {
                        stories.onStoryItemClicked(view, story);
                    }
                }
                return;
            }
        }
    }
}
