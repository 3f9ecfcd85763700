/*
 * Calls onChipSelected with the captured chip and its click value, and does nothing when the
 * callback is null.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class CallbackInvoker(
    val onChipSelected: Function2<ELKChip, Any?, Unit>?,
    val _state: ELKChip
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onChipSelected?.invoke(_state, _state.click)
    }
}
