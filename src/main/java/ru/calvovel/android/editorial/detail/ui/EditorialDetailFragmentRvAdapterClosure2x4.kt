/*
 * A one-argument String callback: invoke casts boundReceiver to EditorialDetailViewModel and calls
 * onLinkClick, so any other bound target throws ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.editorial.detail.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditorialDetailFragmentRvAdapterClosure2x4(
    arity: Int,
    boundTarget: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundTarget, owner, name, signature, flags), (String) -> Unit {
    override fun invoke(link: String) {
        (boundReceiver as EditorialDetailViewModel).onLinkClick(link)
    }
}
