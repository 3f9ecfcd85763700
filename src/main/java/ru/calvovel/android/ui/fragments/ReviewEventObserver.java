/*
 * Handles one-shot review events from a LiveData stream. An archive event or a delete event is
 * passed to the lazily obtained book view holder provider, with the fragment's current activity as
 * an argument.
 */
package ru.calvovel.android.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.Lazy;

import ru.calvovel.android.book.reviews.Event;
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider;
import ru.calvovel.android.ui.fragments.viewmodels.ReviewEvents;

public final class ReviewEventObserver implements Observer<Event<ReviewEvents>> {
    public final ReviewsListFragment reviewsFragment;

    public ReviewEventObserver(ReviewsListFragment reviewsFragment) {
        this.reviewsFragment = reviewsFragment;
    }

    @Override
    public void onChanged(Event<ReviewEvents> reviewEventsEvent) {
        Lazy<BookViewHolderProvider> bookViewHolderProvider = reviewsFragment.bookViewHolderProvider;
        // The content is taken before the activity check, so it is read even when the event is
        // then dropped; a null result matches neither branch below.
        ReviewEvents event = reviewEventsEvent.getContentIfNotHandled();
        // Both actions need the activity as an argument, so nothing happens while the fragment has
        // none.
        if (this.reviewsFragment.getActivity() != null) {
            if (event instanceof ReviewEvents.AddToArchive) {
                // getValue is called only inside a matching branch, so the lazy provider is first
                // built when an event actually needs it.
                bookViewHolderProvider.getValue().putToArchive(((ReviewEvents.AddToArchive) event).getBookId(),
                        this.reviewsFragment.getActivity(), false);
            }
            if (event instanceof ReviewEvents.DeleteBook) {
                bookViewHolderProvider.getValue().deleteFiles(((ReviewEvents.DeleteBook) event).getBookInfo(),
                        this.reviewsFragment.getActivity());
            }
        }
    }
}
