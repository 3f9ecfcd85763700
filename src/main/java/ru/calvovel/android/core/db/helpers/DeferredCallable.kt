/*
 * Adapts a suspending block to Callable: each call launches it asynchronously and returns the
 * Deferred rather than waiting for the block's result.
 */
package ru.calvovel.android.core.db.helpers

import java.util.concurrent.Callable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DeferredCallable(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val block: suspend CoroutineScope.() -> Any?) : Callable<Any> {
    override fun call(): Any {
        // Returns at once without waiting; callers must await the Deferred to get the block's
        // value or exception.
        return scope.async(dispatcher, block = block)
    }
}
