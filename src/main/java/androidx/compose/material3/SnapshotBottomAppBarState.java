package androidx.compose.material3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.Stable;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom app bar state kept in snapshot floats, so reads during composition or layout are tracked
 * and writes trigger an update.
 */
@Stable
public final class SnapshotBottomAppBarState implements BottomAppBarState {

    @NotNull
    public final MutableFloatState a;

    @NotNull
    public final MutableFloatState b;

    @NotNull
    public final MutableFloatState c;

    public SnapshotBottomAppBarState(float heightOffsetLimit, float heightOffset, float contentOffset) {
        this.a = PrimitiveSnapshotStateKt.mutableFloatStateOf(heightOffsetLimit);
        // The constructor's second parameter goes to c and its third to b, so keep this mapping
        // when adding call sites.
        this.b = PrimitiveSnapshotStateKt.mutableFloatStateOf(contentOffset);
        this.c = PrimitiveSnapshotStateKt.mutableFloatStateOf(heightOffset);
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final float getCollapsedFraction() {
        MutableFloatState heightOffsetLimit = this.a;
        // A zero limit means the height is not yet known; returning 0 here avoids dividing by zero
        // and gives a NaN-free, uncollapsed fraction.
        if (heightOffsetLimit.getFloatValue() == 0.0f) {
            return 0.0f;
        }
        // Both values are at most zero, so the ratio runs from 0 to 1; for example, -30 / -120 =
        // 0.25.
        return this.c.getFloatValue() / heightOffsetLimit.getFloatValue();
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final float getContentOffset() {
        return this.b.getFloatValue();
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final float getHeightOffset() {
        return this.c.getFloatValue();
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final float getHeightOffsetLimit() {
        return this.a.getFloatValue();
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final void setContentOffset(float offset) {
        this.b.setFloatValue(offset);
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final void setHeightOffset(float offset) {
        MutableFloatState heightOffset = this.c;
        // The offset is clamped into the range from the limit to 0: with a limit of -120, a value
        // of -200 becomes -120 and a value of 15 becomes 0.
        heightOffset.setFloatValue(RangesKt.coerceIn(offset, this.a.getFloatValue(), 0.0f));
    }

    @Override // androidx.compose.material3.BottomAppBarState
    public final void setHeightOffsetLimit(float limit) {
        // Setting the limit does not clamp the current offset again; it stays as it is until the
        // next call to setHeightOffset.
        this.a.setFloatValue(limit);
    }
}
