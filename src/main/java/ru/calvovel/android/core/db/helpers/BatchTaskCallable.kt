package ru.calvovel.android.core.db.helpers

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the block on the dispatcher within the scope and returns its Deferred.
class BatchTaskCallable(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val block: suspend CoroutineScope.() -> Any?
) : Callable<Any?> {

    /**
     * Returns at once without waiting for the block, so code calling this sees a Deferred and not
     * the block's value.
     */
    override fun call(): Any? {
        return scope.async(dispatcher, block = block)
    }
}
