/*
 * Keeps a floating action button just below the visible rows of a sibling ListView. When those
 * rows would push it off screen, it is pinned above the parent's bottom edge instead, and each
 * move is animated whenever the list changes.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    public static final int ANIMATION_DURATION = 150;
    public static final int PADDING_BOTTOM = 32;

    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof ListView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        ListView listView = (ListView) dependency;
        int contentHeight = 0;
        // Content height is estimated as the first child's height times the number of attached
        // children, assuming equal rows, plus half the button. Example: 4 rows of 100 px with a 56
        // px button give 428, and if 484 fits in the parent, the button moves to 428.
        int listSize = listView.getChildCount();
        if (listSize > 0)
            contentHeight = listView.getChildAt(0).getHeight() * listSize;
        contentHeight += child.getHeight() / 2;
        if ((contentHeight + child.getHeight()) < parent.getHeight()) {
            child.animate()
                    .translationY(contentHeight - child.getTop())
                    .setDuration(ANIMATION_DURATION)
                    .start();
        }
        else {
            // Otherwise 32 dp is converted to pixels, and the button sits that far above the
            // parent's bottom edge.
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_BOTTOM, parent.getContext().getResources().getDisplayMetrics());
            final int y = parent.getHeight() - child.getHeight() - padding;
            child.animate()
                    .translationY(y - child.getTop())
                    .setDuration(ANIMATION_DURATION)
                    .start();
        }
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
