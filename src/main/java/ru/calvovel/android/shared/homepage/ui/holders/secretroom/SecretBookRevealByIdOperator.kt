/*
 * Marks only the book whose bookId matches the target as revealed and returns every other book
 * unchanged, so replaceAll reveals a single tile.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import java.util.function.UnaryOperator

class SecretBookRevealByIdOperator(val targetBook: SecretBook) : UnaryOperator<SecretBook> {
    override fun apply(book: SecretBook): SecretBook {
        val isTargetBook = book.bookId == targetBook.bookId
        return if (isTargetBook) {
            book.copy(isRevealed = true)
        } else {
            book
        }
    }
}
