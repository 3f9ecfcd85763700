/*
 * Drives the second stage of a row shake. The listener is attached to the first shake and then
 * re-attached to the shake it starts, so onAnimationEnd runs twice. shakeCount tells which pass is
 * ending. The adapter's highlightPosition is shared state: the follow-up shake starts only while
 * the holder still sits at that position, and the final end resets it to -1.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

/** After the first shake of a quote row ends, runs one more narrower shake while the
 *  row is still the adapter's highlighted one, then clears the highlighted position. */
public final class ShakeAnimationListener implements Animation.AnimationListener {

    public final ReaderQuotesListFragment.QuotesAdapter tabHolder;
    public final int shakeDistance;
    public final RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    /** Counts finished shake passes so the listener stops after two. */
    public int shakeCount;

    public ShakeAnimationListener(ReaderQuotesListFragment.QuotesAdapter tabHolder,
                                  int shakeDistance,
                                  RecyclerView.ViewHolder viewHolder,
                                  View itemView) {
        this.tabHolder = tabHolder;
        this.shakeDistance = shakeDistance;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.shakeCount = 0;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        shakeCount += 1;
        ReaderQuotesListFragment.QuotesAdapter quoteAdapter = this.tabHolder;
        if (shakeCount < 2) {
            // On the first end shakeCount is 1, so the offset is 3/8 of the distance; with
            // shakeDistance 16 the offset is 6, and the next shake swings from -10 to 10 instead
            // of -16 to 16.
            float currentDistance = 3.0f * shakeDistance / (8.0f / shakeCount);
            Animation nextAnimation = new TranslateAnimation(-shakeDistance + currentDistance, shakeDistance - currentDistance, 0.0f, 0.0f);
            nextAnimation.setAnimationListener(this);
            nextAnimation.setDuration(100L);
            // One repeat in reverse mode makes each 100 ms swing go out and then back.
            nextAnimation.setRepeatCount(1);
            nextAnimation.setRepeatMode(2);
            if (viewHolder.getAbsoluteAdapterPosition() == quoteAdapter.highlightPosition) {
                itemView.startAnimation(nextAnimation);
            }
        } else {
            // The second end clears the highlight. If the row moved before the first end, no
            // second shake starts, so this listener never resets the highlight.
            quoteAdapter.highlightPosition = -1;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
