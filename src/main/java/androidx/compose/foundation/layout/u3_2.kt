package androidx.compose.foundation.layout

import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class u3_2(@JvmField val b: Any?, @JvmField val a: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (a) {
            0 -> {
                val rulers = b as RectRulers
                val scope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                val result: MeasureResult
                // With both bounds finite, the layout simply takes the maximum size. An unbounded
                // maximum cannot be a layout size, so that case measures the child first and sizes
                // the layout to it.
                if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                    val maxWidth = constraints.maxWidth
                    val maxHeight = constraints.maxHeight
                    result = scope.layout(maxWidth, maxHeight, placementBlock = w3_2(rulers, maxWidth, maxHeight, measurable))
                } else {
                    val placeable = measurable.measure(constraints)
                    val width = placeable.width
                    val height = placeable.height
                    result = scope.layout(width, height, placementBlock = x3(rulers, width, height, placeable))
                }
                result
            }
            else -> {
                val state = b as AuthorUiState
                val composer = o1 as Composer
                val changed = o2 as Int
                // Unless bit 0 forces execution, a 0x10 value in the masked bits means the inputs
                // are unchanged, and the body is skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            1699369921, changed, -1,
                            "ru.calvovel.android.author.ui.components.AuthorSupportButton.<anonymous> (AuthorAppBarHeader.kt:327)"
                        )
                    }
                    // Each branch opens a replace group with its own key, so switching between
                    // AuthorData and other states replaces the slot contents instead of mixing
                    // them.
                    if (state is AuthorUiState.AuthorData) {
                        composer.startReplaceGroup(1149859414)
                        val painter = PainterResources_androidKt.painterResource(ru.calvovel.android.author.R.drawable.ic_donate_24, composer, 0)
                        val companion = Modifier.Companion_2
                        // The icon passes a null content description because the text beside it
                        // already labels the button.
                        IconKt.Icon_ww6aTOc_3(
                            painter, null,
                            SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(24f)), 0L, composer,
                            Painter.`$stable` or 0x1b0, 8
                        )
                        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8f)), composer, 6)
                        TextKt.Text_Nvy7gAk(
                            StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.action_support, composer, 0),
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, LitresTextStyles.bodyL, composer, 0, 0, 131070
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group keeps the group structure the same whether the state has
                        // author data or not.
                        composer.startReplaceGroup(1150239009)
                        composer.endReplaceGroup()
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Skipping reuses the output from the previous composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
