package androidx.lifecycle.viewmodel.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Wrapper for [CoroutineScope] that implements [AutoCloseable]. When it's closed, corresponding
 * coroutine scope is cancelled.
 *
 * Can be used with [ViewModelImpl.addCloseable].
 */
internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    /**
     * Only the scope's context is kept, so closing this wrapper cancels the job of the scope it
     * was built from.
     */
    constructor(coroutineScope: CoroutineScope) : this(coroutineScope.coroutineContext)

    override fun close() {
        coroutineContext.cancel()
    }
}
