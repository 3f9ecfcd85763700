/*
 * Coroutine block that emits the captured list into owner.items; the scope argument is unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class FlowEmitter2(
    private val owner: ProgressStateHolder,
    private val items: List<Any?>,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.items.emit(items)
    }
}
