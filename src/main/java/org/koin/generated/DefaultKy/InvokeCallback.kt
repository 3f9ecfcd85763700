/*
 * Calls tag3 with the captured item and action, and a null tag3 makes invoking do nothing.
 */
package org.koin.generated.DefaultKy

class InvokeCallback(
    val tag3: Function2<ElkUserInfoMini, ClickAction2, Unit>?,
    val itemSafe: ElkUserInfoMini,
    val safeAction: ClickAction2,
) : () -> Unit {
    override fun invoke() {
        tag3?.invoke(itemSafe, safeAction)
    }
}
