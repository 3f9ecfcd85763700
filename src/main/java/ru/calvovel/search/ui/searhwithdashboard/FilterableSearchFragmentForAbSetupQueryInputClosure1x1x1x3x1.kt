/*
 * Wraps a no-argument call to the view model's data load as an adapted function reference.
 * Invoking it casts the receiver passed to the base class, which must be that view model.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.search.ui.searhwithdashboard

import kotlin.jvm.internal.AdaptedFunctionReference

internal class FilterableSearchFragmentForAbSetupQueryInputClosure1x1x1x3x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    AdaptedFunctionReference(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ), () -> Unit {
    override fun invoke() {
        (receiver as FilterableSearchViewModelForAb).loadDataForAQuery()
    }

}
