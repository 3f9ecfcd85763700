/*
 * Suspending block that dispatches DataShow for the captured scroll section to the view model. It
 * does so only when the block is enabled and the current ControllerState is not yet handled.
 */
package org.koin.generated.DefaultKy

public class SsoStateCoroutine(
    public val isEnabled: kotlin.Boolean,
    public val navigator: ELKViewModel,
    public val argument: ELKScrollSection,
    public val stateHolder: androidx.compose.runtime.State<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    public override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
         // Because && short-circuits, the cast runs only when isEnabled is true. A state value
         // that is not a ControllerState then throws ClassCastException.
         if (this.isEnabled && !(this.stateHolder.value as ControllerState).handled)
                        {
                            this.navigator.dispatch(DataShow(this.argument)) }

    }
}
