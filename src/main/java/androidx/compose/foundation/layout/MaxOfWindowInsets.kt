package androidx.compose.foundation.layout

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Union of two [WindowInsets]: each side takes the larger value of the two.
 */
@Stable
public class MaxOfWindowInsets(
    @JvmField public val a: WindowInsets,
    @JvmField public val b: WindowInsets
) : WindowInsets {

    /**
     * Every side is resolved independently, so the union can take the left value from a and the
     * right value from b.
     */
    override public fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return maxOf(
            a.getLeft(density, layoutDirection),
            b.getLeft(density, layoutDirection)
        )
    }

    override public fun getTop(density: Density): Int {
        return maxOf(
            a.getTop(density),
            b.getTop(density)
        )
    }

    override public fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return maxOf(
            a.getRight(density, layoutDirection),
            b.getRight(density, layoutDirection)
        )
    }

    override public fun getBottom(density: Density): Int {
        return maxOf(
            a.getBottom(density),
            b.getBottom(density)
        )
    }

    /**
     * Equality depends on operand order: the union of a and b is not equal to the union of b and
     * a, even though both report the same insets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxOfWindowInsets) return false

        return other.a == a &&
            other.b == b
    }

    override fun hashCode(): Int {
        // Order-sensitive hash, consistent with equals, since a and b are weighted differently.
        return a.hashCode() + 31 * b.hashCode()
    }

    override fun toString(): String = "($a ∪ $b)"
}
