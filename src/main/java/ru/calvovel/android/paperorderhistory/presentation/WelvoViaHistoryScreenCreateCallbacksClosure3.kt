package ru.calvovel.android.paperorderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference wrapper; receiver must be a WelvoViaHistoryViewModel or invoke throws
 * ClassCastException. Calls onGoToBooksButtonClicked.
 */
class WelvoViaHistoryScreenCreateCallbacksClosure3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onGoToBooksButtonClicked()
    }
}
