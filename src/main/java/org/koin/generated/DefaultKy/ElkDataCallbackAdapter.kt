/*
 * Wraps a two-argument callback so that any non-null ClickAction2 passes through withFlag(true)
 * first, while null passes unchanged.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkDataCallbackAdapter(private val callback: (ELKData, ClickAction2?) -> Unit) : (ELKData, ClickAction2?) -> Unit {
    override fun invoke(data: ELKData, action: ClickAction2?) {
        callback.invoke(data, if (action != null) action.withFlag(true) else null)
    }
}
