/*
 * Bounce-out easing built from four parabolas that share the curvature 7.5625. The first rises
 * from 0 at f=0 to 1, and each later one starts and ends at 1, dipping at its midpoint to 0.75,
 * 0.9375 and 0.984375 in turn.
 */
package androidx.compose.animation.core;

public final class BounceOutEasing implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        CubicBezierEasing easing = EasingFunctionsKt.a;
        if (f < 0.36363637f) {
            return 7.5625f * f * f;
        }
        if (f < 0.72727275f) {
            float shifted = f - 0.54545456f;
            return (shifted * 7.5625f * shifted) + 0.75f;
        }
        if (f < 0.90909094f) {
            float shifted = f - 0.8181818f;
            return (shifted * 7.5625f * shifted) + 0.9375f;
        }
        float shifted = f - 0.95454544f;
        return (shifted * 7.5625f * shifted) + 0.984375f;
    }
}
