/*
 * Adapts ReaderBridge.notifyAdsRewardItemClicked into a () -> Unit bound to one bridge instance,
 * so UI code can report a reward item click without knowing the bridge type.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class NewAdsReaderViewActivityOnCreateClosure12x1x1(arity: Int,
                                                             receiver: Any?,
                                                             owner: Class<*>,
                                                             name: String,
                                                             signature: String,
                                                             flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Runs only when the callback fires; the receiver is cast each time and must be a
     * ReaderBridge, or ClassCastException is thrown.
     */
    override fun invoke() {
        (receiver as ReaderBridge).notifyAdsRewardItemClicked()
    }
}
