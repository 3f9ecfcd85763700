/*
 * After an animation ends, returns a BottomSwitchView to normal size by reusing the view's
 * scaleAnimator to run from the current scaleX to 1.0.
 */
package quotes.switcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import ru.calvovel.android.quotes.ui.bottomswitch.BottomSwitchView;

public final class BottomSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final BottomSwitchView view;

    public BottomSwitchAnimatorListener(BottomSwitchView view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        BottomSwitchView bottomSwitchView = this.view;
        ValueAnimator valueAnimator = bottomSwitchView.scaleAnimator;
        // Runs only when a scale animator is set and idle. Clearing the field afterwards means
        // later end events do nothing until another animator is assigned.
        if (valueAnimator != null && !valueAnimator.isRunning()) {
            bottomSwitchView.scaleAnimator.setFloatValues(bottomSwitchView.getScaleX(), 1.0f);
            bottomSwitchView.scaleAnimator.start();
            bottomSwitchView.scaleAnimator = null;
        }
    }
}
