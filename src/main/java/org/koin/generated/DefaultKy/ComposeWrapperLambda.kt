/*
 * Repeats an ActionButton call with the state, modifier, content, click handler and default mask
 * captured at construction, using the composer it is later invoked with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeWrapperLambda(
    val _state: ELKOfferMedium,
    val _modifier: Modifier,
    val __content: Function2<Composer?, Int, Unit>,
    val __onClick: Function0<Unit>,
    val _changed: Int,
    val _default: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // p2 is ignored. Bit 0 is ORed into the captured change flags, which then go through
        // updateChangedFlags.
        ActionButton(
            _state, _modifier,
            __content, __onClick,
            p1, updateChangedFlags(_changed or 1),
            _default
        )
    }
}
