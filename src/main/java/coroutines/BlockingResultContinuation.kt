/*
 * resumeWith stores the Result under this object's monitor and wakes every thread waiting on it,
 * so a waiting thread can then read result; the context is empty.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingResultContinuation() : Continuation<Unit> {

    var result:Result<Unit>?=null

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result=result
            (this as Object).notifyAll()
        }
    }
}
