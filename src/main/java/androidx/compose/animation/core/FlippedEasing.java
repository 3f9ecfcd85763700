/*
 * Reflects the F curve: output is 1 - F(1 - f), so its ending becomes the start.
 */
package androidx.compose.animation.core;

public final class FlippedEasing implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return 1 - EasingFunctionsKt.F.transform(1.0f - f);
    }
}
