package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.core.models.Belverex

/**
 * Bound function reference whose receiver must be an BelverexCancelFlowAnalytics, or invoke
 * throws ClassCastException.
 */
class BelverexCancelInterviewViewModelOnSaveBelverexButtonClickClosure(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Belverex) -> Unit {
    /**
     * Forwards the belverex unchanged to onClickBelverexSaveButton on the bound receiver.
     */
    override operator fun invoke(p1: Belverex) {
        (receiver as BelverexCancelFlowAnalytics).onClickBelverexSaveButton(p1)
    }
}
