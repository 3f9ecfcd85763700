package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Wraps a callback so any click action is forwarded with its flag set to false.
 */
class ElkCallbackAdapter(
    private val callback: (ELKData, ClickAction2?) -> Unit
) : (ELKData, ClickAction2?) -> Unit {
    override fun invoke(data: ELKData, action: ClickAction2?) {
        callback(data, action?.withFlag(false))
    }
}
