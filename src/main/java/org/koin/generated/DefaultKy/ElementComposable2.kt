/*
 * Repeats an InfoCardLong call with the element, content, modifier, four colors, optional click
 * handler and default mask captured at construction, using the composer supplied at call time.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class ElementComposable2(
    val _element: ElkColors,
    val __content: Function2<Composer?, Int, Unit>,
    val _modifier: Modifier,
    val _startColor: Color,
    val _endColor: Color,
    val _borderColor: Color,
    val _textColor: Color,
    val __onClick: Function0<Unit>?,
    val _changed: Int,
    val _default: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // The incoming p2 is ignored. The stored _changed, with bit 0 set, goes through
        // updateChangedFlags, while _default is forwarded unchanged.
        InfoCardLong(
            _element, __content, _modifier,
            _startColor, _endColor, _borderColor,
            _textColor, __onClick, p1,
            updateChangedFlags(_changed or 1), _default
        )
    }
}
