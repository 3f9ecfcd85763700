/*
 * Acts as a one-argument function whose behaviour depends on the id fixed at construction. Id 0
 * builds a BottomSheetState from the argument. Any other id draws the content of a
 * ContentDrawScope with a horizontal band cut out around a label. The three Object fields are cast
 * to different types in each variant: for id 0 they are Density, AnimationSpec and Function1, and
 * otherwise a size supplier, PaddingValues and Alignment.Horizontal.
 */
package androidx.compose.material;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import math.FloatRounding;

/**
 * Variant 0 creates a BottomSheetState; the other variant draws content while clipping out
 * the area reserved for the label.
 */
public final class BottomSheetStateOrClipDraw implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored as given and cast only in invoke, so an id that does not match its
     * argument types fails on the first call.
     */
    public BottomSheetStateOrClipDraw(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                return new BottomSheetState((BottomSheetValue) obj, (Density) obj4, (AnimationSpec) obj3, (Function1) obj2);
            default: {
                Function0 labelSizeProvider = (Function0) obj4;
                PaddingValues paddingValues = (PaddingValues) obj3;
                Alignment.Horizontal alignment = (Alignment.Horizontal) obj2;
                ContentDrawScope scope = (ContentDrawScope) obj;
                float labelPadding = androidx.compose.material3.OutlinedTextFieldKt.a;
                // Size packs the width as float bits in the upper 32 bits and the height in the
                // lower 32, which the shifts and mask below unpack.
                long labelSize = ((Size) labelSizeProvider.invoke()).unbox_impl();
                float labelWidth = Float.intBitsToFloat((int) (labelSize >> 32));
                // A label with no positive width leaves nothing to cut out, so the else branch
                // draws the content unclipped.
                if (labelWidth > 0.0f) {
                    float gap = scope.toPx_0680j_4(androidx.compose.material3.OutlinedTextFieldKt.a);
                    float start = scope.toPx_0680j_4(paddingValues.calculateLeftPadding_u2uoSUM(scope.getLayoutDirection()));
                    float end = scope.toPx_0680j_4(paddingValues.calculateRightPadding_u2uoSUM(scope.getLayoutDirection()));
                    // The label is aligned within the width left after both paddings, then shifted
                    // by the left padding. For example, a 200px width with 16px on each side, a
                    // 40px label and an alignment returning 0 give labelStart 16.
                    float labelStart = alignment.align(FloatRounding.roundToInt(labelWidth),
                            FloatRounding.roundToInt(Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) - start - end),
                            scope.getLayoutDirection()) + start;
                    float divisor = 2;
                    float halfWidth = labelWidth / divisor;
                    float labelCenter = labelStart + halfWidth;
                    // Continuing the example with a 4px gap, the centre is 36, so the cut spans 12
                    // to 60. Left is clamped at 0 and right at the draw width.
                    float clipLeft = RangesKt.coerceAtLeast(labelCenter - halfWidth - gap, 0.0f);
                    float clipRight = RangesKt.coerceAtMost(labelCenter + halfWidth + gap,
                            Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)));
                    float labelHeight = Float.intBitsToFloat((int) (labelSize & 0xffffffffL));
                    // The band is centred on y = 0, so a 20px high label cuts from -10 to 10.
                    float clipTop = -labelHeight / divisor;
                    float clipBottom = labelHeight / divisor;
                    // Difference removes the rectangle from the clip, so content draws everywhere
                    // except around the label.
                    int clipOp = ClipOp.Companion.getDifference_rtfAjoo();
                    DrawContext drawContext = scope.getDrawContext();
                    long previousSize = drawContext.getSize_NH_jbRc();
                    // Saving before clipping lets the finally block undo the clip even if
                    // drawContent throws.
                    drawContext.getCanvas().save();
                    try {
                        drawContext.getTransform().clipRect_N_I0leg(clipLeft, clipTop, clipRight, clipBottom, clipOp);
                        scope.drawContent();
                    } finally {
                        // restores the canvas and the previous size
                        androidx.compose.animation.s.a(drawContext, previousSize);
                    }
                } else {
                    scope.drawContent();
                }
                return unit;
            }
        }
    }
}
