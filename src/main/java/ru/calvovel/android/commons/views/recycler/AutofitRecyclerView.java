/*
 * A RecyclerView that lays out children in a GridLayoutManager and, when only a column width is
 * given, picks the number of columns from the measured width. The constructors read the column
 * width and count from XML attributes and install the grid manager. onMeasure then derives the
 * span count from the width and the adapter's item count. prepareSaveState lets a caller capture
 * scroll state ahead of time, which onSaveInstanceState then returns in place of fresh state.
 */
package ru.calvovel.android.commons.views.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.views.CustomViewAdapter;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.core.utils.UiUtilsKt;

public class AutofitRecyclerView extends LimitedVelocityRecyclerView {
    public static final int MIN_LEFT_RIGHT_MARGIN = 4;

    public GridLayoutManager gridLayoutManager;
    public Parcelable savedState;

    /**
     * -1 means no width was set, and onMeasure only auto-fits when this is positive.
     */
    public int columnWidth = -1;
    /**
     * 0 means the column count is not fixed yet; once onMeasure sets it, later measures skip the
     * recomputation.
     */
    public int columnCount;

    public boolean isAutoFitEnabled = true;

    public AutofitRecyclerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Runs before isAutoFitEnabled can be changed from outside, so with the default true a grid
     * manager is always installed; a positive columnsCount fixes the span, otherwise it stays 1
     * until measured.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, new int[] {android.R.attr.columnWidth});
            columnWidth = a.getDimensionPixelSize(0, -1);

            TypedArray a1 = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.AutofitRecyclerView, 0, 0);

            a1.getBoolean(R.styleable.AutofitRecyclerView_centered, false);
            // A positive value here turns off width-based fitting in onMeasure.
            columnCount = a1.getInt(R.styleable.AutofitRecyclerView_columnsCount, 0);
            a.recycle();
            a1.recycle();
        }

        if (!isAutoFitEnabled) {
            return;
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        if (columnCount > 0) {
            gridLayoutManager.setSpanCount(columnCount);
        }
        setLayoutManager(gridLayoutManager);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (isAutoFitEnabled) {
            if (columnWidth > 0 && columnCount == 0) {
                if (getLayoutManager() instanceof GridLayoutManager) {

                    // For example, a width of 900 px and a column width of 300 px give 3 spans
                    // with 0 px left over.
                    int spanCount = Math.max(1, MeasureSpec.getSize(widthSpec) / columnWidth);
                    // Drops one column when the leftover is below twice the MIN_LEFT_RIGHT_MARGIN
                    // converted by dpToPx; if that gives 12, then 0 < 24 and the 900 px example
                    // ends with 2 columns.
                    if ((MeasureSpec.getSize(widthSpec) - columnWidth * spanCount) < (
                            UiUtilsKt.dpToPx(getContext(), MIN_LEFT_RIGHT_MARGIN) * 2)
                            && spanCount > 1) {
                        spanCount--;
                    }

                    int headersFootersCount = 0;
                    if (getAdapter() instanceof CustomViewAdapter) {
                        final CustomViewAdapter customViewAdapter =
                                ((CustomViewAdapter) getAdapter());
                        headersFootersCount = customViewAdapter.getFooterViewsCount()
                                + customViewAdapter.getHeaderViewsCount();
                    }

                    // Headers and footers are left out so that a short list does not get more
                    // columns than real items; with no adapter or no real items it falls back to
                    // spanCount.
                    final int itemCount =
                            (getAdapter() != null && getAdapter().getItemCount() - headersFootersCount
                                    > 0)
                                    ? getAdapter().getItemCount() - headersFootersCount
                                    : spanCount;
                    // For example, 2 spans but only 1 real item gives 1 column.
                    columnCount = Math.min(itemCount, spanCount);
                    gridLayoutManager.setSpanCount(columnCount);

                    setLayoutManager(gridLayoutManager);
                } else {
                    // With a non-grid manager the view is treated as one column.
                    columnCount = 1;
                }
            }
            super.onMeasure(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setCountColumn(int countColumn) {
        columnCount = countColumn;
    }

    /**
     * The captured state is never cleared here, so every later save returns this snapshot instead
     * of the current state.
     */
    public void prepareSaveState() {
        savedState = super.onSaveInstanceState();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // super must always be called, even when a prepared state is returned instead
        Parcelable superState = super.onSaveInstanceState();
        if (savedState != null) {
            return savedState;
        } else {
            return superState;
        }
    }
}
