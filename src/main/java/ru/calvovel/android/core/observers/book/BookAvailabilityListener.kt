/*
 * Callbacks that receive a book id when a book check starts, succeeds or fails.
 */
package ru.calvovel.android.core.observers.book

interface BookAvailabilityListener {
    fun onCheckSuccess(bookId: Long)
    fun onCheckFailure(bookId: Long)
    fun onCheckStarted(bookId: Long)
}
