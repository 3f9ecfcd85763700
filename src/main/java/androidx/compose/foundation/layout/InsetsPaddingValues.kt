/*
 * Adapts WindowInsets to PaddingValues by reading each side's pixel inset on every call and
 * converting it to Dp with the stored density. Left and right depend on layout direction; top and
 * bottom do not.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Implementation of [PaddingValues] which reports inset paddings using the provided [insets].
 */
@Stable
class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {

    /**
     * Nothing is cached, so each call reflects the insets' current values.
     */
    override fun calculateBottomPadding(): Dp = with(density) { insets.getBottom(density).toDp() }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getLeft(density, layoutDirection).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getRight(density, layoutDirection).toDp() }

    override fun calculateTopPadding(): Dp = with(density) { insets.getTop(density).toDp() }

    /**
     * Two instances are equal only when both insets and density are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        return insets == other.insets && density == other.density
    }

    /**
     * Combines the same two fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode() = insets.hashCode() * 31 + density.hashCode()

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }
}
