/*
 * An item decoration that draws a horizontal divider under each attached child of a RecyclerView,
 * after the children are drawn so it sits on top of them. The drawable comes either from a given
 * resource or from the theme's android:listDivider.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable divider;
    public boolean skipLast;

    /**
     * skipLast stays false with this constructor, so every attached child gets a divider.
     */
    public DividerItemDecoration(Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {
        this(context, false);
    }

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, boolean skipLast) {
        // The TypedArray must be recycled once the drawable has been read from it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        this.skipLast = skipLast;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // skipLast leaves out the last two attached children: with 5 children dividers are drawn
        // under 3, and with fewer than 2 the count is negative and nothing is drawn.
        final int childCount = skipLast ? parent.getChildCount() - 2 : parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts at the child's bottom margin edge and is as tall as the
            // drawable's intrinsic height, spanning the width inside the parent's horizontal
            // padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
