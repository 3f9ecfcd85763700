/*
 * Supplies a ripple color for the node by trying three sources in order: the node's own color
 * producer, the ripple configuration from composition locals, and then the current content color.
 * Each of the first two is used only when its value is not 16. The content color local is read
 * only when both earlier sources give 16.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class DelegatingRippleContentColorProducer implements ColorProducer {
    public final DelegatingThemeAwareRippleNode node;

    public DelegatingRippleContentColorProducer(DelegatingThemeAwareRippleNode delegatingThemeAwareRippleNode) {
        this.node = delegatingThemeAwareRippleNode;
    }

    @Override // androidx.compose.ui.graphics.ColorProducer
    public final long invoke_0d7_KjU() {
        ColorProducer colorProducer = DelegatingThemeAwareRippleNode.c(this.node);
        long color = colorProducer.invoke_0d7_KjU();
        // Any value other than 16 from the node's producer is returned as is, without reading any
        // composition local.
        if (color != 16) {
            return color;
        }
        RippleConfiguration rippleConfiguration = (RippleConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(this.node, RippleKt.getLocalRippleConfiguration());
        // A null configuration, or one whose color is 16, falls back to the content color local.
        // Otherwise the configuration's color is returned.
        return (rippleConfiguration == null || rippleConfiguration.getColor_0d7_KjU() == 16) ? ((Color) CompositionLocalConsumerModifierNodeKt.currentValueOf(this.node, ContentColorKt.getLocalContentColor())).unbox_impl() : rippleConfiguration.getColor_0d7_KjU();
    }
}
