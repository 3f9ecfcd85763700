/*
 * A continuation for a suspending InfoCardText.loadCard call: it records the resumed outcome,
 * flags its label, and calls loadCard again with itself so that the call can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the whole Result wrapper rather than its unwrapped value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended loadCard
        label = label or Int.MIN_VALUE
        return InfoCardText.loadCard(null, this)
    }
}
