/*
 * Adapts the platform ValueAnimator duration scale listener, which exists from API level 33, to a
 * listener object whose enclosing handler keeps the scale.
 */
package ui.animation.compat;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

/* Forwards system animator duration scale changes to the owning AnimationHandler. */
public final class DurationScaleAdapter implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 function;

    public DurationScaleAdapter(AnimationHandler.DurationScaleChangeListener33 durationScaleChangeListener33) {
        this.function = durationScaleChangeListener33;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float durationScale) {
        // Stores the new scale in mDurationScale of the handler that encloses the wrapped
        // listener; this method does nothing else.
        this.function.this$0.mDurationScale = durationScale;
    }
}
