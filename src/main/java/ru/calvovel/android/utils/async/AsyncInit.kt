/*
 * Runs the initializer on a Default-dispatcher coroutine as soon as the object is built, then
 * hands its result to the consumer.
 */
package ru.calvovel.android.utils.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AsyncInit<T>(init: () -> T, action : Consumer<T>) {

    private val initializer = init
    private val consumer = action
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    init {
        scope.launch {
            // The consumer is called on that same background thread, not on the caller's thread.
            val result = initializer.invoke()
            consumer.consume(result)
        }
    }
}
