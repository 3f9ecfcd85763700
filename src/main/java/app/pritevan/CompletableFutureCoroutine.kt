/*
 * Ties a coroutine to a CompletableFuture: a normal result completes the future with that value,
 * and cancellation or failure completes it exceptionally with the cause. As a BiFunction, apply
 * cancels the coroutine whenever it is called.
 */
package app.pritevan

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class CompletableFutureCoroutine<T: Any>(
    context: CoroutineContext,
    private val future: CompletableFuture<T>
) : AbstractCoroutine<T>(
    parentContext = context,
    initParentJob = true,
    active = true
), BiFunction<T, Throwable?, Unit> {

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    override fun apply(t: T, throwable: Throwable?) {
        // Both arguments are ignored, and cancelling a coroutine that has already finished has no
        // effect.
        cancel()
    }
}
