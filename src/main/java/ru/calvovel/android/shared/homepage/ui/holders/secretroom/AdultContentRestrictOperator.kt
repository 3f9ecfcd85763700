/*
 * Copies a SecretBook, keeping isAdultContent true only if restrictAdult is also true; false
 * clears it on every book.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import java.util.function.UnaryOperator

class AdultContentRestrictOperator(val restrictAdult: Boolean) : UnaryOperator<SecretBook> {
    override fun apply(item: SecretBook): SecretBook {
        return item.copy(isAdultContent = item.isAdultContent && restrictAdult)
    }
}
