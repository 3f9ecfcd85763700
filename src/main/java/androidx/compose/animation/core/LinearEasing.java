/*
 * Identity easing: each input fraction is returned unchanged, e.g. 0.25 stays 0.25.
 */
package androidx.compose.animation.core;

public final class LinearEasing implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        CubicBezierEasing easing = EasingKt.a;
        return f;
    }
}
