/*
 * Supplies ripple colors for a theme-aware ripple node and resolves each color lazily on every
 * call. The node's own producer wins when it yields a specified color. Otherwise a specified color
 * from the local ripple configuration is used. As a last resort the color is derived from the
 * local content color and whether the local colors are light.
 */
package androidx.compose.material;

import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class RippleColorProducer implements ColorProducer {
    public final DelegatingThemeAwareRippleNode rippleNode;

    public RippleColorProducer(DelegatingThemeAwareRippleNode rippleNode) {
        this.rippleNode = rippleNode;
    }

    @Override
    public final long invoke_0d7_KjU() {
        // The base producer is fetched again on every call rather than cached, so a replaced
        // producer on the node takes effect at once.
        ColorProducer baseColorProducer = DelegatingThemeAwareRippleNode.getColorProducer(rippleNode);
        long baseColor = baseColorProducer.invoke_0d7_KjU();
        // 16L is the packed value of an unspecified color
        if (baseColor != 16L) {
            return baseColor;
        } else {
            // The configuration local may yield null, which is why null is checked before its
            // color is read.
            RippleConfiguration config = CompositionLocalConsumerModifierNodeKt.currentValueOf(this.rippleNode, RippleKt.getLocalRippleConfiguration());

            if (config != null && config.getColor_0d7_KjU() != 16L) {
                return config.getColor_0d7_KjU();
            } else {
                // Both locals are read from the node at call time, so a change in content color or
                // theme shows up on the next invoke.
                long color = CompositionLocalConsumerModifierNodeKt.currentValueOf(rippleNode, ContentColorKt.getLocalContentColor()).unbox_impl();
                boolean isLightTheme = CompositionLocalConsumerModifierNodeKt.currentValueOf(rippleNode, ColorsKt.getLocalColors()).isLight();
                // RippleDefaults combines the content color with the light-theme flag to produce
                // the final ripple color.
                return RippleDefaults.INSTANCE.rippleColor_5vOe2sY(color, isLightTheme);
            }
        }
    }

}
