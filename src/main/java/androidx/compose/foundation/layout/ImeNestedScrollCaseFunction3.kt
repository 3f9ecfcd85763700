package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.di.callComposable
import app.di.callComposableValue
import kotlin.math.hypot
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction

/**
 * Dispatches on a. The arguments are cast differently in each branch.
 */
class ImeNestedScrollCaseFunction3(@JvmField val a: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (a) {
            0 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                val changed = third as Int
                // The replace group is opened here and closed before the return, and no early exit
                // sits between the two.
                composer.startReplaceGroup(-369978792)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -369978792, changed, -1,
                        "androidx.compose.foundation.layout.imeNestedScroll.<anonymous> (WindowInsetsConnection.android.kt:76)"
                    )
                }
                val result = callComposableValue(composer, changed) { modifier.nestedScroll(
                    rememberWindowInsetsConnection(WindowInsetsHolder.current().ime, WindowInsetsSides.Bottom)
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                val composer = second as Composer
                val changed = third as Int
                // When shouldExecute returns false, the whole body is skipped with skipToGroupEnd.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -723579708, changed, -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderTopBarKt.lambda\$-723579708.<anonymous> (ReaderTopBar.kt:158)"
                        )
                    }
                    // The click lambda is created once and remembered, so recomposition passes the
                    // same instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = androidx.compose.foundation.text.CaseIndexFactoryFunction0(3)
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0) { ReaderTopBarOverflowAction(onClick as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Label outline: rounded right corners and a pointed left edge.
                val path = first as Path
                val size = second as Size
                // All sizes scale with height / 28. At height 28, the corner radius is 6 and
                // bodyStart is 9.976. At height 56, they double. A zero height makes slopeLength
                // zero, and then slopeX and slopeY are NaN.
                val scale = size.height / 28.0f
                val width = size.width
                val height = size.height
                val halfHeight = height / 2.0f
                val cornerRadius = 6.0f * scale
                val tipCurve = 3.95f * scale
                val tipRadius = 2.58f * scale
                val notchDepth = scale * 6.026f
                val slopeLength = hypot(notchDepth, halfHeight)
                // (slopeX, slopeY) is a unit vector along the slanted edge. At height 28,
                // halfHeight is 14, slopeLength is about 15.24, slopeX is about 0.395, and slopeY
                // is about 0.918.
                val slopeX = notchDepth / slopeLength
                val slopeY = halfHeight / slopeLength
                val bodyStart = notchDepth + tipCurve
                path.moveTo(bodyStart, 0.0f)
                path.lineTo(width - cornerRadius, 0.0f)
                val cornerDiameter = 2 * cornerRadius
                val cornerLeft = width - cornerDiameter
                // This is the top-right corner: the arc starts at -90 degrees (top) and sweeps 90
                // degrees to the right side.
                path.arcTo(Rect(cornerLeft, 0.0f, width, cornerDiameter), -90.0f, 90.0f, false)
                path.lineTo(width, height - cornerRadius)
                // This is the bottom-right corner: the arc sweeps 90 degrees from the right side
                // down to the bottom edge.
                path.arcTo(Rect(cornerLeft, height - cornerDiameter, width, height), 0.0f, 90.0f, false)
                path.lineTo(bodyStart, height)
                val curveEndX = notchDepth - tipCurve * slopeX
                val curveEndY = tipCurve * slopeY
                // This rounds the bottom-left corner around the control point (notchDepth,
                // height). It ends tipCurve along the slanted edge.
                path.quadraticTo(notchDepth, height, curveEndX, height - curveEndY)
                val tipX = slopeX * tipRadius
                val tipY = tipRadius * slopeY
                path.lineTo(tipX, halfHeight + tipY)
                // The tip is rounded around (0, halfHeight), between points tipRadius along each
                // slanted edge.
                path.quadraticTo(0.0f, halfHeight, tipX, halfHeight - tipY)
                path.lineTo(curveEndX, curveEndY)
                // This mirrors the bottom corner curve and ends back at the moveTo point before
                // closing.
                path.quadraticTo(notchDepth, 0.0f, bodyStart, 0.0f)
                path.close()
                return Unit
            }
        }
    }
}
