/*
 * Marks revealed only books whose bookId matches the captured book; every other item comes back as
 * the same instance, unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import java.util.function.UnaryOperator

class MarkSameBookRevealedOperator(val book: SecretBook) : UnaryOperator<SecretBook> {
    override fun apply(item: SecretBook): SecretBook {
        return if (item.bookId == book.bookId) item.copy(isRevealed = true) else item
    }
}
