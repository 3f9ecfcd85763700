/*
 * Callbacks from book rows, for a tap on one book or the all-books action with its url and title.
 */
package ru.calvovel.android.subscription.ui.adapters.books

interface SubscriptionBooksClickListener {
    fun onBookClick(bookId: Long, isAudio: Boolean, isAnyPodcast: Boolean, isAdultContent: Boolean)
    fun onAllBooksClick(url: String, title: String)
}
