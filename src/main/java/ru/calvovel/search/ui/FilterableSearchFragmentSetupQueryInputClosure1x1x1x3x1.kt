/*
 * Adapts a no-argument call to loadDataForAQuery on the receiver as a plain action. Every
 * constructor argument goes to AdaptedFunctionReference, and invoke reads its receiver field,
 * casting it to FilterableSearchViewModel.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.search.ui

import kotlin.jvm.internal.AdaptedFunctionReference

internal class FilterableSearchFragmentSetupQueryInputClosure1x1x1x3x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (receiver as FilterableSearchViewModel).loadDataForAQuery()
    }
}
