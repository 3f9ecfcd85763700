/*
 * A no-argument function reference: invoke casts boundReceiver to EditorialDetailViewModel and
 * calls onLoadMoreClick, so any other bound target throws ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.editorial.detail.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditorialDetailFragmentRvAdapterClosure2x5(
    arity: Int,
    boundTarget: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundTarget, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (boundReceiver as EditorialDetailViewModel).onLoadMoreClick()
    }
}
