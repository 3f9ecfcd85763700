package org.koin.generated.DefaultKy;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import sid.sdk.auth.view.SIDButton;

/**
 * Restarts the button's looping animation until the button reaches its midway or finishing state,
 * then schedules the button's end handling.
 */
public final class ButtonAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final SIDButton button;

    public ButtonAnimationCallback(SIDButton button) {
        super();
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        SIDButton sIDButton = this.button;
        // While neither flag is set, each finished cycle starts another one, so the animation
        // keeps looping.
        if (!sIDButton.isMidWay && !sIDButton.animationState.isFinishing) {
            sIDButton.restartAnimation();
            return;
        }
        // A null handler means the view is not attached to a window; in that case the end runnable
        // is skipped rather than run.
        Handler handler = this.button.getHandler();
        if (handler != null) {
            handler.post(this.button.animationEndRunnable);
        }
    }
}
