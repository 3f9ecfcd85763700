/*
 * Second half of the background cover cross-fade. After the fade-out ends, it puts the blurred
 * drawable into the background image and fades it from transparent to opaque over 150 ms, matching
 * the length of the fade-out.
 */
package ru.calvovel.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class CoverFadeAnimatorListener extends AnimatorListenerAdapter {

    final BookCardFragmentClosure3 coverTarget;
    final WeakReference backgroundImage;
    final BitmapDrawable drawable;

    CoverFadeAnimatorListener(BookCardFragmentClosure3 coverTarget, WeakReference backgroundImage, BitmapDrawable drawable) {
        this.coverTarget = coverTarget;
        this.backgroundImage = backgroundImage;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        ImageView imageView = (ImageView) backgroundImage.get();
        // The view is held weakly; if it has been collected by the time the fade-out ends, nothing
        // is swapped or animated.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
            fadeIn.setDuration(150);
            fadeIn.start();
        }
    }
}
