/*
 * Exposes the activity's handleBackPress as a () -> Unit callback bound to one activity instance,
 * so back navigation can be wired where only a plain function is accepted.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewAdsReaderViewActivityOnCreateClosure12x3x1(arity: Int,
                                                             receiver: Any?,
                                                             owner: Class<*>,
                                                             name: String,
                                                             signature: String,
                                                             flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The receiver cast runs on each call, so the bound object must stay a
     * NewAdsReaderViewActivity; anything else throws ClassCastException.
     */
    override fun invoke() {
        (receiver as NewAdsReaderViewActivity).handleBackPress()
    }
}
