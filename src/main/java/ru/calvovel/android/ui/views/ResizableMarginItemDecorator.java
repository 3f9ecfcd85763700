/*
 * Adds a 4dp top margin above each item in the first row of a list laid out by a
 * ResizableLayoutManager. Under any other layout manager it adds no offset.
 */
package ru.calvovel.android.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager;
import ru.calvovel.android.core.utils.extensions.UnitsKt;

public class ResizableMarginItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof ResizableLayoutManager) {
            // This is the adapter position of the child, not its index among the parent's children.
            int index = parent.getChildAdapterPosition(view);

            // The layout manager decides which adapter positions form the first row; every other
            // item's rect is left as passed in.
            if (((ResizableLayoutManager) parent.getLayoutManager()).firstRowContainsPosition(index)) {
                outRect.set(0, UnitsKt.dpToPx(4f, view.getResources()), 0, 0);
            }
        }
    }
}
