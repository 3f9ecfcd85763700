/*
 * Forwards a click on an author row to the adapter's AuthorClickListener, passing that row's
 * author ID and name.
 */
package app.newsletter.ui;

import android.view.View;

import ru.calvovel.android.ui.adapters.newsadapters.NewslettetAuthorSubscriptionAdapter;

public final class AuthorSubscriptionClickListener implements View.OnClickListener {

    public final NewslettetAuthorSubscriptionAdapter.AuthorHolder holder;

    public final NewslettetAuthorSubscriptionAdapter.AuthorClickListener listener;

    public AuthorSubscriptionClickListener(NewslettetAuthorSubscriptionAdapter.AuthorHolder holder,
                                           NewslettetAuthorSubscriptionAdapter.AuthorClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The ID and name are read from the holder at click time, so a rebound holder reports its
        // current author. Clicks with no ID are ignored, while a null name is still passed on.
        String currentId = holder.authorId;
        if (currentId != null) {
            String currentName = holder.authorName;
            listener.onClick(currentId, currentName);
        }
    }
}
