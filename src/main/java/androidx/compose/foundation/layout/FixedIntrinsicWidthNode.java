/*
 * Layout node that fixes its child's width to the child's minimum or maximum intrinsic width,
 * measured at the incoming max height; the choice is Min when o is IntrinsicSize.Min and Max for
 * any other value. Both intrinsic width queries answer with that same chosen measurement, so a
 * parent asking for either width gets the one the node will impose. c() reports the flag p
 * unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Constraints;

import org.jetbrains.annotations.NotNull;

public final class FixedIntrinsicWidthNode extends q2 {
    @NotNull
    public IntrinsicSize o;
    public boolean p;

    @Override // androidx.compose.foundation.layout.q2
    public final long b(@NotNull Measurable measurable, long constraints) {
        int minIntrinsicWidth;
        if (this.o == IntrinsicSize.Min) {
            minIntrinsicWidth = measurable.minIntrinsicWidth(Constraints.getMaxHeight_impl(constraints));
        } else {
            minIntrinsicWidth = measurable.maxIntrinsicWidth(Constraints.getMaxHeight_impl(constraints));
        }
        // A negative intrinsic width is clamped to 0: a child reporting 120 yields a fixed width
        // of 120, while -5 yields a fixed width of 0.
        if (minIntrinsicWidth >= 0) {
            return Constraints.Companion.fixedWidth_OenEA2s(minIntrinsicWidth);
        }
        return Constraints.Companion.fixedWidth_OenEA2s(0);
    }

    @Override // androidx.compose.foundation.layout.q2
    public final boolean c() {
        return this.p;
    }

    @Override
    public final int maxIntrinsicWidth(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull IntrinsicMeasurable intrinsicMeasurable, int height) {
        if (this.o == IntrinsicSize.Min) {
            return intrinsicMeasurable.minIntrinsicWidth(height);
        }
        return intrinsicMeasurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicWidth(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull IntrinsicMeasurable intrinsicMeasurable, int height) {
        if (this.o == IntrinsicSize.Min) {
            return intrinsicMeasurable.minIntrinsicWidth(height);
        }
        return intrinsicMeasurable.maxIntrinsicWidth(height);
    }
}
