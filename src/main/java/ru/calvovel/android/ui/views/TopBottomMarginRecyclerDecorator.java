/*
 * Adds a top margin to the first row of a RecyclerView list or grid and a bottom margin to its
 * last row. The sizes are given in dp and converted to pixels on first use.
 */
package ru.calvovel.android.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.commons.views.CustomViewAdapter;
import ru.calvovel.android.core.utils.extensions.UnitsKt;

public class TopBottomMarginRecyclerDecorator extends RecyclerView.ItemDecoration {

	/**
	 * -1 means not yet converted; the first getItemOffsets call fills both from the view's
	 * resources.
	 */
	public int topOffset = -1;
	public int bottomOffset = -1;
	public final int spacing;
	private final int spacingTop;

	public TopBottomMarginRecyclerDecorator(int spacingTop, int spacingBottom) {
		this.spacing = spacingBottom;
		this.spacingTop = spacingTop;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if(topOffset == -1){
			topOffset = UnitsKt.dpToPx(spacingTop, view.getContext().getResources());
		}
		if(bottomOffset == -1){
			bottomOffset = UnitsKt.dpToPx(spacing, view.getContext().getResources());
		}
		// A plain list counts as one column; a grid uses its span count.
		int column = 1;
		if (parent.getLayoutManager() instanceof GridLayoutManager) {
			column = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
		}

		int position = parent.getChildAdapterPosition(view);
		// Positions are shifted past header views when the adapter is a CustomViewAdapter, so the
		// first data row gets the top margin.
		if (parent.getAdapter() instanceof CustomViewAdapter) {
			CustomViewAdapter adapter = (CustomViewAdapter) parent.getAdapter();
			position = position - adapter.getHeaderViewsCount();
		}

		if (position >= 0 && position < column) {
			outRect.set(0, topOffset, 0, 0);
		} else {
			// Index of the last item before the final row. For example, 10 items in 3 columns give
			// 9 - (0 + 1) = 8, so only position 9 gets the bottom margin, while 9 items give 5,
			// covering positions 6 to 8.
			int lastRowThreshold = parent.getAdapter().getItemCount() - 1 - ((parent.getAdapter().getItemCount() - 1) % column + 1);
			if (position > lastRowThreshold) {
				outRect.set(0, 0, 0, bottomOffset);
			}
		}
	}
}
