/*
 * A bound function reference that takes the color picked in SelectionMenuChangeColorView and
 * passes it straight to saveCurrentSelectionAsQuote on its ReaderBridge receiver. The receiver is
 * cast on every call, so a receiver that is not a ReaderBridge throws ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

internal class ReaderRootReaderRootClosure1x1x1x15x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    (SelectionMenuChangeColorView.SelectionColor) -> Unit {
    override fun invoke(color: SelectionMenuChangeColorView.SelectionColor) =
        (receiver as ReaderBridge).saveCurrentSelectionAsQuote(color)
}
