package ru.calvovel.android.store.listeners

/**
 * Asks the host to load more quotes.
 */
interface QuotesFetchListener {
    /**
     * Called on fetch quotes
     */
    fun fetchQuotes()
}
