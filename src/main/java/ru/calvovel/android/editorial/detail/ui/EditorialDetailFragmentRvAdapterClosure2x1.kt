/*
 * A (String) -> Unit function reference bound to an EditorialDetailViewModel; invoke casts the
 * bound receiver and passes the link to onLinkClick.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.editorial.detail.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditorialDetailFragmentRvAdapterClosure2x1(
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
