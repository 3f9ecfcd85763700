/*
 * Sealed root type, so a book fetch ends as either BookData or BookErrorFetch.
 */
package ru.calvovel.android.store.helpers

sealed class BookFetchData
