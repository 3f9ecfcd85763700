/*
 * Implemented by the parent fragment that loads review and quote pages at an offset for its child
 * lists.
 */
package ru.calvovel.android.ui.fragments;

public interface ReviewsQuotesUpdater {
    void requestReviews(BookCardFragment.ReviewsUpdatesListener reviewsUpdatesListener, int offset);
    void requestQuotes(BookCardFragment.QuotesUpdatesListener quotesUpdatesListener, int offset);
}
