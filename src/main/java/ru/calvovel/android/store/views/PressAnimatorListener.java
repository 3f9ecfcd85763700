package ru.calvovel.android.store.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Ends a press of a {@link BottomSwitchView}: a release that came while the press animation still
 * ran waits as pending, and starts once the press animation is over.
 */
public final class PressAnimatorListener extends AnimatorListenerAdapter {
    private final BottomSwitchView view;

    public PressAnimatorListener(BottomSwitchView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator pending = view.pendingReleaseAnimator;
        if (pending != null) {
            view.pendingReleaseAnimator = null;
            pending.start();
        }
    }
}
