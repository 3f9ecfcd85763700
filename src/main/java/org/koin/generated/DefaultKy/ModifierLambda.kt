/*
 * Repeats an InfoCardShimmer call with the captured color, modifier and default mask, against the
 * composer supplied at call time.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class ModifierLambda(
    val _changed: Int,
    val _default: Int,
    val _color: Color,
    val _modifier: Modifier
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // The adjusted flags come first, the composer fourth and the modifier last; p2 is ignored.
        InfoCardShimmer(
            updateChangedFlags(_changed or 1),
            _default,
            _color,
            p1,
            _modifier
        )
    }
}
