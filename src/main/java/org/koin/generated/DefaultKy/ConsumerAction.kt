/*
 * Adapts a two-argument callback into a click handler by binding userInfo, and does nothing when
 * callback is null.
 */
package org.koin.generated.DefaultKy

class ConsumerAction(
    @JvmField val callback: ((ELKUserInfo, ClickAction2) -> Unit)?,
    @JvmField val userInfo: ELKUserInfo,
) : (ClickAction2) -> Unit {
    override fun invoke(action: ClickAction2) {
        this.callback?.invoke(userInfo, action)
    }
}
