/*
 * Composable callable that draws the click indicator again inside the captured RowScope with the
 * stored arguments, turning the stored Long and Float into Color and Dp values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Повторно вызывает индикатор клика в [RowScope] с теми же аргументами.
 */
class ClickIndicatorUpdater(
    private val rowScope: RowScope,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val color: Long,
    private val weight: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(rowScope) {
            // toULong keeps the Long's bits unchanged, so the stored Long must already hold packed
            // Color bits; the weight is used directly as a dp count.
            ShowClickIndicatorIfClickable(enabled, modifier, Color(color.toULong()), weight.dp)
        }
    }
}
