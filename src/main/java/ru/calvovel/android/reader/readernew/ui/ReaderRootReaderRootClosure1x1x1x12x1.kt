/*
 * A function reference bound to a ReaderBridge that returns the bridge's initialBrightness as a
 * Float, reading it again on each call. A receiver that is not a ReaderBridge makes the cast throw
 * ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class ReaderRootReaderRootClosure1x1x1x12x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Float? {
    override fun invoke(): Float? = (receiver as ReaderBridge).initialBrightness.toFloat()
}
