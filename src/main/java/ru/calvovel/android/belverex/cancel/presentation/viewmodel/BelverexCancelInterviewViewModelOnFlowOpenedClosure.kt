package ru.calvovel.android.belverex.cancel.presentation.viewmodel


import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.core.models.Belverex

/**
 * Bound function reference whose receiver must be an BelverexCancelFlowAnalytics; any other
 * receiver makes invoke throw ClassCastException.
 */
class BelverexCancelInterviewViewModelOnFlowOpenedClosure(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (Belverex) -> Unit {
    private val receiver: Any? = boundReceiver

    /**
     * Forwards the belverex unchanged to onFlowOpened on the bound receiver.
     */
    override operator fun invoke(p1: Belverex) {
        (receiver as BelverexCancelFlowAnalytics).onFlowOpened(p1)
    }
}
