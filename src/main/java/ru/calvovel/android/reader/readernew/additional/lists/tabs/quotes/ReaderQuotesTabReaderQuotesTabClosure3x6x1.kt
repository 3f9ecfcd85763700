/*
 * Calls onDeepLinkShakeFinished on the ReaderQuotesTabViewModel held as the reference's receiver,
 * which clears the pending deep-link quote id. The constructor passes the reference's metadata
 * unchanged to FunctionReferenceImpl.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ReaderQuotesTabViewModel.onDeepLinkShakeFinished]. */
internal class ReaderQuotesTabReaderQuotesTabClosure3x6x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as ReaderQuotesTabViewModel).onDeepLinkShakeFinished()
    }
}
