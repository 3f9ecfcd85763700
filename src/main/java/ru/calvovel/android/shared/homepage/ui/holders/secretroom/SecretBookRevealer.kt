/*
 * Returns a revealed copy of any book regardless of its id, so replaceAll reveals every tile in a
 * list.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import java.util.function.UnaryOperator

class SecretBookRevealer : UnaryOperator<SecretBook> {
    override fun apply(book: SecretBook): SecretBook {
        return book.copy(isRevealed = true)
    }
}
