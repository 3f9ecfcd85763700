/*
 * Handles the release of a dragged top card in a CardStackLayoutManager by measuring how far the
 * card moved and starting a smooth scroll that either completes or cancels the swipe. findSnapView
 * decides whether a release needs handling, calculateDistanceToFinalSnap starts the scroller, and
 * findTargetSnapPosition names the top card. The helper never moves views itself; all motion comes
 * from the CardStackSmoothScroller it starts.
 */
package ru.calvovel.android.store.views.cardstackview.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ru.calvovel.android.store.views.cardstackview.CardStackLayoutManager;

public class CardStackSnapHelper extends SnapHelper {
    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;

            if (manager.findViewByPosition(manager.getTopPosition()) != null) {
                // Truncation to int means an offset under one pixel counts as zero and starts no
                // scroll.
                int targetViewPositionX = (int) targetView.getTranslationX();
                int targetViewPositionY = (int) targetView.getTranslationY();

                if (targetViewPositionX != 0 || targetViewPositionY != 0) {
                    CardStackSetting setting = manager.getCardStackSetting();

                    // Offset as a share of the card's size: an X translation of -150 on a
                    // 300-pixel card gives 0.5, which swipes under a threshold of 0.3 but, if the
                    // Y ratio is also no higher, cancels under 0.6.
                    float ratioX = (float) Math.abs(targetViewPositionX) / (float) targetView.getWidth();
                    float ratioY = (float) Math.abs(targetViewPositionY) / (float) targetView.getHeight();

                    // Either axis passing is enough; the test is strict, so a ratio equal to the
                    // threshold cancels.
                    if (setting.swipeThreshold < ratioX || setting.swipeThreshold < ratioY) {
                        CardStackState state = manager.getCardStackState();

                        // A far drag still cancels when the layout state's direction is not among
                        // the allowed directions.
                        if (setting.directions.contains(state.getDirection())) {
                            CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualSwipe, manager);
                            scroller.setTargetPosition(manager.getTopPosition());
                            manager.startSmoothScroll(scroller);
                        } else {
                            CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                            scroller.setTargetPosition(manager.getTopPosition());
                            manager.startSmoothScroll(scroller);
                        }
                    } else {
                        CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                        scroller.setTargetPosition(manager.getTopPosition());
                        manager.startSmoothScroll(scroller);
                    }
                }
            }
        }

        // Always zero, so SnapHelper adds no scrolling of its own to what the started scroller
        // does.
        return new int[2];
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;

            View view = manager.findViewByPosition(manager.getTopPosition());
            if (view != null) {
                int targetViewPositionX = (int) view.getTranslationX();
                int targetViewPositionY = (int) view.getTranslationY();

                int screenWidth = manager.getWidth();
                int screenHeight = manager.getHeight();

                // Only a moved view within the manager's width and height is returned; negative
                // offsets always satisfy these upper bounds. Null means there is nothing to
                // settle.
                if (targetViewPositionX <= screenWidth && targetViewPositionY <= screenHeight
                        && (targetViewPositionX != 0 || targetViewPositionY != 0)) {
                    return view;
                }
            }
        }

        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            return manager.getTopPosition();
        } else {
            // -1 matches RecyclerView.NO_POSITION for layout managers this helper does not handle.
            return -1;
        }
    }
}
