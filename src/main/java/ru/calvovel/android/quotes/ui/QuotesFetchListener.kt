/*
 * Callback contract for asking a listener to fetch quotes.
 */
package ru.calvovel.android.quotes.ui

interface QuotesFetchListener {
    fun fetchQuotes()
}
