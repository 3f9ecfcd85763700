/*
 * Zero-argument callback that dispatches ShowEvent to the captured ELKViewModel store.
 */
package org.koin.generated.DefaultKy

internal class ActionLambda(private val store: ELKViewModel) : () -> Unit {
    override fun invoke() {
        store.dispatch(ShowEvent)
    }
}
