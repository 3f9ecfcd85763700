/*
 * Reacts to one-off review events for a ReviewsListFragment by archiving a book or deleting its
 * files through the injected BookViewHolderProvider. Each event's content is taken with
 * getContentIfNotHandled, and nothing runs while the fragment has no activity.
 */
package ru.calvovel.android.ui.fragments;

import android.app.Activity;

import androidx.lifecycle.Observer;

import kotlin.Lazy;

import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider;
import ru.calvovel.android.reviews.Event;
import ru.calvovel.android.ui.fragments.viewmodels.ReviewEvents;

public final class ReviewEventsObserver implements Observer {
    private final ReviewsListFragment reviewsListFragment;

    public ReviewEventsObserver(ReviewsListFragment reviewsListFragment) {
        this.reviewsListFragment = reviewsListFragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        Event event = (Event) obj;
        Lazy<BookViewHolderProvider> lazy = reviewsListFragment.bookViewHolderProvider;
        // A null content, or one of any other type, matches neither instanceof check below, so the
        // event is ignored.
        Object contentIfNotHandled = event.getContentIfNotHandled();
        Activity activity = reviewsListFragment.getActivity();
        // Both actions need the activity, so without one the event's content is taken but no
        // action is performed.
        if (activity != null) {
            boolean z = contentIfNotHandled instanceof ReviewEvents.AddToArchive;
            if (z) {
                ReviewEvents.AddToArchive addToArchive = (ReviewEvents.AddToArchive) contentIfNotHandled;
                lazy.getValue().putToArchive(addToArchive.getBookId(),
                        reviewsListFragment.getActivity(),
                        false);
            }
            if (contentIfNotHandled instanceof ReviewEvents.DeleteBook) {
                lazy.getValue().deleteFiles(
                        ((ReviewEvents.DeleteBook) contentIfNotHandled).getBookInfo(),
                        reviewsListFragment.getActivity());
            }
        }
    }
}
