/*
 * Passes each new text field value to the view model's suggestion loader. The stored receiver must
 * be that view model, or the cast throws.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.compose.ui.text.input.TextFieldValue

internal class FilterableSearchFragmentForAbSetupQueryInputClosure1x1x1x2x1(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (TextFieldValue) -> Unit {
    override fun invoke(p0: TextFieldValue) {
        (this.receiver as FilterableSearchViewModelForAb).loadSuggestionsForAQuery(p0)
    }
}
