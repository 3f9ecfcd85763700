/*
 * Bounce in-out easing: below 0.5 it uses a flipped, halved bounce and from 0.5 up a raised,
 * halved one, so f = 0, 0.5 and 1 give 0, 0.5 and 1.
 */
package androidx.compose.animation.core;

public final class MirroredEasing implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        BounceOutEasing bounceOut = EasingFunctionsKt.F;
        return f < 0.5d ? (1 - bounceOut.transform(1.0f - (f * 2.0f))) / 2.0f : (bounceOut.transform((f * 2.0f) - 1.0f) + 1) / 2.0f;
    }
}
