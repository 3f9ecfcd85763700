/*
 * Callable that detaches an EventBatcher's listener by setting it to null.
 */
package org.koin.generated.DefaultKy

class ClearHolderLambda(val holder: EventBatcher) : () -> Unit {
    override fun invoke() {
        holder.listener = null
    }
}
