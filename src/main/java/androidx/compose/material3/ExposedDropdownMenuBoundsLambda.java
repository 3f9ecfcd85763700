/*
 * Recomputes a value from the visible window bounds and the anchor's bounds, then writes it into
 * the captured int state $menuWidth. Each run reads the anchor coordinates state afresh, so the
 * result follows the latest stored coordinates. The method returns Unit; the result reaches
 * callers only through that state.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExposedDropdownMenuBoundsLambda implements Function0 {
    public final WindowBoundsCalculator $calculator;
    /**
     * Passed unchanged to ExposedDropdownMenuKt.a together with the two rectangles.
     */
    public final int $verticalOffset;
    /**
     * Holds nullable layout coordinates for the anchor; null is treated the same as a detached
     * anchor.
     */
    public final MutableState $anchorCoordinates;
    public final MutableIntState $menuWidth;

    public ExposedDropdownMenuBoundsLambda(WindowBoundsCalculator windowBoundsCalculator, int verticalOffset, MutableState mutableState, MutableIntState mutableIntState) {
        this.$calculator = windowBoundsCalculator;
        this.$verticalOffset = verticalOffset;
        this.$anchorCoordinates = mutableState;
        this.$menuWidth = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // reading the field makes sure the file class is initialized
        float ignored = ExposedDropdownMenuKt.a;
        IntRect visibleWindowBounds = this.$calculator.getVisibleWindowBounds();
        LayoutCoordinates coordinates = (LayoutCoordinates) this.$anchorCoordinates.getValue();
        // anchor bounds in window, or an empty rect while the anchor is not attached
        Rect anchorBounds = coordinates != null && coordinates.isAttached()
                ? RectKt.Rect_tz77jQw(LayoutCoordinatesKt.positionInWindow(coordinates), IntSizeKt.toSize_ozmzZPI(coordinates.getSize_YbymL2g()))
                : Rect.Companion.getZero();
        // The window bounds are read before the anchor, and both are passed along with the offset.
        int width = ExposedDropdownMenuKt.a(visibleWindowBounds, anchorBounds, this.$verticalOffset);
        // The int result is stored in state rather than returned.
        this.$menuWidth.setIntValue(width);
        return Unit.INSTANCE;
    }
}
