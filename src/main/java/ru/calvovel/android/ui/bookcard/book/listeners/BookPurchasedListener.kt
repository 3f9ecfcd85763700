/*
 * Callback run after a purchase; the new book instance may be null.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

import ru.calvovel.android.core.models.BookMainInfo

interface BookPurchasedListener {
    fun onBookPurchased(newBookInstance: BookMainInfo?)
}
