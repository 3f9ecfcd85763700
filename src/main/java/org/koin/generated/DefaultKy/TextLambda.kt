/*
 * Repeats an infoCardValueText call with the captured text, modifier, enabled flag and link
 * handler, using the composer it is invoked with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TextLambda(
    val _text: String,
    val _modifier: Modifier,
    val _enabled: Boolean,
    val __onLinkClick: Function1<String?, Unit>,
    val _changed: Int,
    val _default: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // p2 is ignored. _changed, with bit 0 set, passes through updateChangedFlags, and _default
        // is forwarded unchanged.
        infoCardValueText(
            _text, _modifier,
            _enabled, __onLinkClick,
            p1, updateChangedFlags(_changed or 1),
            _default
        )
    }
}
