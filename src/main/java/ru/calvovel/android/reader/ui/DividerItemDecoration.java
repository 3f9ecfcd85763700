/*
 * Reserves horizontal space after each RecyclerView item, sized by the theme's list divider
 * drawable, but only while the orientation is horizontal. In vertical mode it adds no offset, and
 * both draw hooks are empty, so the divider only ever appears as a gap between items.
 */
package ru.calvovel.android.reader.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends
        RecyclerView.ItemDecoration {

    public static final int[] DIVIDER_ATTRS = {
            android.R.attr.listDivider
    };

    public int orientation;

    public final Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the theme's listDivider drawable and recycles the TypedArray as soon as the
        // drawable has been taken.
        final TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; anything else throws before the
        // field is written, so a failed call keeps the previous orientation or aborts
        // construction.
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            return;
        }

        // Only the right edge gets an offset, equal to the divider's intrinsic width; for example,
        // a 2px-wide drawable leaves a 2px gap after every item.
        outRect.set(0, 0, divider.getIntrinsicWidth(), 0);

    }
}
