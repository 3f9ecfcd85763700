package ru.calvovel.search.ui

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each text field change to the view model held as the receiver.
 */
internal class FilterableSearchFragmentSetupQueryInputClosure1x1x1x2x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (TextFieldValue) -> Unit {

    /**
     * Throws ClassCastException if the receiver is not a FilterableSearchViewModel.
     */
    override fun invoke(p0: TextFieldValue) {
        (receiver as FilterableSearchViewModel).loadSuggestionsForAQuery(p0)
    }
}
