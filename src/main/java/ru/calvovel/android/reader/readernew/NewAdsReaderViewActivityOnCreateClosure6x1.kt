/*
 * Wraps the activity's finish() as a bound no-argument callback, letting code that accepts a () ->
 * Unit close this screen.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewAdsReaderViewActivityOnCreateClosure6x1(arity: Int,
                                                          receiver: Any?,
                                                          owner: Class<*>,
                                                          name: String,
                                                          signature: String,
                                                          flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The receiver is cast on each call and must be a NewAdsReaderViewActivity, or the call throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as NewAdsReaderViewActivity).finish()
    }
}
