/*
 * Wraps a bound reference to the activity's finish() as a no-argument callback, so code that takes
 * a () -> Unit can close this screen.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewAdsReaderViewActivityOnCreateClosure10x1(arity: Int,
                                                           receiver: Any?,
                                                           owner: Class<*>,
                                                           name: String,
                                                           signature: String,
                                                           flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The stored receiver is cast on every call, so it must be a NewAdsReaderViewActivity or the
     * call throws ClassCastException.
     */
    override fun invoke() {
        (receiver as NewAdsReaderViewActivity).finish()
    }
}
