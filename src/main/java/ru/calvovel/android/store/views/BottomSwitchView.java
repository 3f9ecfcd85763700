/*
 * Floating action button that shrinks while pressed and grows while dragged. On touch down it
 * animates scale to 0.8 over 200 ms. On up or cancel it builds a 150 ms return to 1: it starts at
 * once if the press animation has ended, or waits in pendingReleaseAnimator while the press
 * animation still runs, for the PressAnimatorListener given this view. onDrag sets the scale
 * directly, and onDragEnded animates back to 1 in 200 ms. Every animator comes from
 * createScaleAnimator, which writes each frame's value to both axes.
 */
package ru.calvovel.android.store.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomSwitchView extends FloatingActionButton {
    public ValueAnimator pressAnimator;
    public ValueAnimator releaseAnimator;
    public ValueAnimator pendingReleaseAnimator;

    public BottomSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public BottomSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void applyScale(@NonNull BottomSwitchView child, float scale) {
        child.setScale(scale);
    }

    /**
     * Sets the layout scale for this FAB
     *
     * @param scale target layout scale
     */
    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Build scale animator ({@link ValueAnimator}) for {@code FloatingActionButton}
     *
     * @param from     initial layout scale
     * @param to       final layout scale
     * @param duration duration of scale animator in milliseconds
     * @return new scale animator
     */

    public final ValueAnimator createScaleAnimator(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(valueAnimator -> {
            float scale = (float) valueAnimator.getAnimatedValue();
            applyScale(this, scale);
        });
        animator.setDuration(duration);
        return animator;
    }

    public void onDrag(float dragOffset) {
        // Scale grows linearly with drag distance in either direction: an offset of 1 or -1 gives
        // about 1.1, and 0.5 gives about 1.05.
        setScale(1f + Math.abs(dragOffset) * 0.100000024f);
    }

    public void onDragEnded() {
        // Starts from the current X scale, so the return continues from wherever onDrag left the
        // button.
        createScaleAnimator(getScaleX(), 1f, 200).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the current scale rather than 1, so a new press during another
                // animation shrinks from the present size.
                pressAnimator = createScaleAnimator(getScaleX(), 0.8f, 200);
                pressAnimator.addListener(new PressAnimatorListener(this));
                pressAnimator.start();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float scale = getScaleX();
                // If no press animator was ever created, release builds no animator and the scale
                // is left as is.
                if (pressAnimator != null) {
                    releaseAnimator = createScaleAnimator(scale, 1f, 150);
                    if (pressAnimator.isRunning()) {
                        pendingReleaseAnimator = releaseAnimator;
                    } else {
                        releaseAnimator.start();
                    }
                }
        }
        // Every path ends in the FAB's own handling, so click behaviour still comes from super.
        return super.onTouchEvent(event);
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
