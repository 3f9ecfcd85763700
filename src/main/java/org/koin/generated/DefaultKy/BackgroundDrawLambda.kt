/*
 * Fills the whole drawing area with the color held in the given state, read again each time
 * drawing runs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class BackgroundDrawLambda(val colorState: State<Color>) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(p: DrawScope) { p.drawRect(color = colorState.value) }
}
