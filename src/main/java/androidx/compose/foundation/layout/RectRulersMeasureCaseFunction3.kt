package androidx.compose.foundation.layout

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import app.di.callComposableValue
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class RectRulersMeasureCaseFunction3(@JvmField val b: Any?, @JvmField val a: Int) : Function3<Any?, Any?, Any?, Any?> {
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
                    result = scope.layout(maxWidth, maxHeight, placementBlock = fitInsideMeasurablePlacement(rulers, maxWidth, maxHeight, measurable))
                } else {
                    val placeable = measurable.measure(constraints)
                    val width = placeable.width
                    val height = placeable.height
                    result = scope.layout(width, height, placementBlock = fitInsidePlaceablePlacement(rulers, width, height, placeable))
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
                        val painter = callComposableValue(composer) { painterResource(ru.calvovel.android.author.R.drawable.ic_donate_24) }
                        val companion = Modifier
                        // The icon passes a null content description because the text beside it
                        // already labels the button.
                        callComposable(composer, 0x1b0) { Icon(
                            painter, null,
                            companion.size(Dp(24f)),
                        ) }
                        callComposable(composer, 6) { Spacer(companion.width(Dp(8f))) }
                        callComposable(composer, 0) { Text(
                            stringResource(ru.calvovel.android.strings.R.string.action_support),
                            style = LitresTextStyles.bodyL,
                        ) }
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

private val fitInsideRulerAlignmentKt = Class.forName("androidx.compose.foundation.layout.RulerAlignmentKt")

/** The library's private fitInside placement for bounded constraints (RulerAlignmentKt.fitInside$lambda$0$0), by reflection. */
private fun fitInsideMeasurablePlacement(rulers: RectRulers, width: Int, height: Int, measurable: Measurable): Placeable.PlacementScope.() -> Unit = {
    fitInsideRulerAlignmentKt.getDeclaredMethod(
        "fitInside\$lambda\$0\$0", RectRulers::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Measurable::class.java, Placeable.PlacementScope::class.java,
    ).apply { isAccessible = true }.invoke(null, rulers, width, height, measurable, this)
}

/** The library's private fitInside placement of the measured child (RulerAlignmentKt.fitInside$lambda$0$1), by reflection. */
private fun fitInsidePlaceablePlacement(rulers: RectRulers, width: Int, height: Int, placeable: Placeable): Placeable.PlacementScope.() -> Unit = {
    fitInsideRulerAlignmentKt.getDeclaredMethod(
        "fitInside\$lambda\$0\$1", RectRulers::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Placeable::class.java, Placeable.PlacementScope::class.java,
    ).apply { isAccessible = true }.invoke(null, rulers, width, height, placeable, this)
}
