/*
 * Passes each new text field value, with its text and selection, to loadSuggestionsForAQuery on
 * the receiver. If the receiver is not a FilterableSearchViewModel, the cast throws
 * ClassCastException.
 */
package ru.calvovel.search.ui

import androidx.compose.ui.text.input.TextFieldValue

internal class FilterableSearchFragmentSetupQueryInputClosure1x1x1x2x1(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (TextFieldValue) -> Unit {

    override fun invoke(p0: TextFieldValue) {
        (receiver as FilterableSearchViewModel).loadSuggestionsForAQuery(p0)
    }
}
