/*
 * Returns a copy of every given SecretBook marked revealed, whatever its earlier state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import java.util.function.UnaryOperator

class MarkBookRevealedOperator : UnaryOperator<SecretBook> {
    override fun apply(item: SecretBook): SecretBook {
        return item.copy(isRevealed = true)
    }
}
