package androidx.compose.material3;

import androidx.compose.material3.internal.DraggableAnchorsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Sets the drag anchors of the wide navigation rail. */
public final class WideNavigationRailAnchorsLambda implements Function1 {
    public final float $expandedWidth;

    public WideNavigationRailAnchorsLambda(float expandedWidth) {
        this.$expandedWidth = expandedWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) obj;
        // Read only to load WideNavigationRailKt; the value does not affect the anchors.
        float railDimension = WideNavigationRailKt.a;
        WideNavigationRailValue wideNavigationRailValue = WideNavigationRailValue.Collapsed;
        float f = this.$expandedWidth;
        // The collapsed anchor sits at the expanded width and the expanded anchor at 0, so an
        // offset of 0 means fully open; for a width of 220 the rail collapses as the offset moves
        // from 0 to 220.
        draggableAnchorsConfig.at(wideNavigationRailValue, f);
        draggableAnchorsConfig.at(WideNavigationRailValue.Expanded, 0.0f);
        return Unit.INSTANCE;
    }
}
