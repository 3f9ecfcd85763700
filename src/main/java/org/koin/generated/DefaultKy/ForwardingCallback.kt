/*
 * Binds owner as the first argument of onChange and does nothing when onChange is null.
 */
package org.koin.generated.DefaultKy

class ForwardingCallback(
    val onChange: ((ElkUserInfoMini, ClickAction2) -> Unit)?,
    val owner: ElkUserInfoMini
) : (ClickAction2) -> Unit {
    override fun invoke(action: ClickAction2) {
        onChange?.invoke(owner, action)
    }
}
