/*
 * Lets QuotesSyncWorker.resumeCompleteSyncSuccessResult continue after it suspends. The worker is
 * kept here, and the public fields result, label, savedValue and savedId stay writable by other
 * code between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.calvovel.android.bookquote.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeCompleteSyncSuccessResultContinuation : ContinuationImpl {

    private val worker: QuotesSyncWorker

    var result: Any? = null

    var label: Int = 0

    var savedValue: Any? = null

    var savedId: Long = 0.toLong()

    constructor(worker: QuotesSyncWorker, continuation: Continuation<Any?>?) : super(continuation) {
        this.worker = worker
    }

    /**
     * Stores the Result and sets label's sign bit while keeping its lower bits, so label 1 becomes
     * -2147483647. It then re-enters the worker with 0L, null and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function reuses it
        this.label = this.label or Integer.MIN_VALUE
        return this.worker.resumeCompleteSyncSuccessResult(0L, null, this)
    }
}
