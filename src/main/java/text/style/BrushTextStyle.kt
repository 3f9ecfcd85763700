/*
 * Wraps a ShaderBrush and an alpha as a TextForegroundStyle, so text is painted with the brush.
 * Color reports Unspecified. Equality and hashing cover both fields.
 */
package text.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

/**
 * Converts [Brush] to [TextForegroundStyle]
 * @param value Text brush to apply
 * @param alpha Alpha value of provided [value]
 * */
internal class BrushTextStyle(
    private val value: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {
    override val brush: Brush
        get() = value

    override val color: Color
        get() = Color.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushTextStyle) return false

        if (value != other.value) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the Float.hashCode used in hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
