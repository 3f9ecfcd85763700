/*
 * Adapts a nullable two-argument callback into a no-argument function bound to a fixed item and
 * action.
 */
package org.koin.generated.DefaultKy

class InvokeCallbackLambda(
    private val callback: ((ElkUserInfoMini, ClickAction) -> Unit)?,
    private val state: ElkUserInfoMini,
    private val action: ClickAction
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke(state, action)
    }
}
