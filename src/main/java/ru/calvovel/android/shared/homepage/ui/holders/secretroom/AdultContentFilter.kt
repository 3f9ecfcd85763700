/*
 * Returns a copy of the book whose adult flag stays true only when the book is adult and the
 * constructor flag is also true.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import java.util.function.UnaryOperator

class AdultContentFilter(val adultContent: Boolean) : UnaryOperator<SecretBook> {
    override fun apply(book: SecretBook): SecretBook {
        val isAdultContentBook = book.isAdultContent
        val filterAdultContent = adultContent
        return book.copy(isAdultContent = isAdultContentBook && filterAdultContent)
    }
}
