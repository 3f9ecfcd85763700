/*
 * Suspend-capable callback that dispatches a FirstShowEvent carrying the held InfoCardLongData to
 * the store.
 */
package org.koin.generated.DefaultKy

internal class SuspendDispatchLambda(
    private val store: ELKViewModel,
    private val listener: InfoCardLongData
) {
    suspend operator fun invoke() {
        store.dispatch(FirstShowEvent(listener = listener))
    }
}
