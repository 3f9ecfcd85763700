/*
 * A single shared value that marks a failed book fetch.
 */
package ru.calvovel.android.store.helpers

object BookErrorFetch: BookFetchData()
