/*
 * Animates a ProgressBar toward the length of the watched text, capped at
 * RateBookBottomSheetDialog.MIN_REVIEW_LENGTH. Only onTextChanged acts. A running animation is
 * cancelled before a new 150 ms one replaces it, so two animators never drive progress at once.
 */
package ru.calvovel.android.ui.dialogs;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

public final class ReviewLengthProgressWatcher implements TextWatcher {
    public ObjectAnimator animator;
    public final ProgressBar progressBar;

    public ReviewLengthProgressWatcher(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text maps to the cap, not to zero. Example: with a cap of 20, 7 characters give 7
        // and 35 characters give 20.
        int min = (charSequence == null || charSequence.length() >= RateBookBottomSheetDialog.MIN_REVIEW_LENGTH) ? RateBookBottomSheetDialog.MIN_REVIEW_LENGTH : charSequence.length();
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null && objectAnimator.isRunning()) {
            this.animator.cancel();
        }
        // A single target value makes the animator start from the bar's current progress, so a
        // cancelled run leaves the next one starting mid-way.
        ObjectAnimator duration = ObjectAnimator.ofInt(this.progressBar, "progress", min).setDuration(150L);
        this.animator = duration;
        duration.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.start();
    }
}
