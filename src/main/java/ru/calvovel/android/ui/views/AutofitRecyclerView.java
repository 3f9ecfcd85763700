/*
 * Measures a grid RecyclerView whose number of columns either comes from a fixed count or is
 * worked out from the available width and a column width. Both values can come from XML
 * attributes, read once while the view is constructed, and the grid layout manager is created and
 * attached at that time. On each measure pass, while no count is fixed, onMeasure fits as many
 * columns of columnWidth as the width allows, caps the count by the number of real adapter items
 * and pushes it into the layout manager before the normal measure runs.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.utils.UiUtils;

public class AutofitRecyclerView extends LimitedVelocityRecyclerView {

    /**
     * Created in initAttributes with one span; onMeasure changes its span count in place.
     */
    public GridLayoutManager layoutManager;

    /**
     * Pixel width of one column; -1 means unset, which turns off width-based fitting in onMeasure.
     */
    public int columnWidth = -1;
    public int columnCount;

    public static final int MIN_LEFT_RIGHT_MARGIN = 4;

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
     * Every constructor calls this, so the grid layout manager always exists; with null attrs no
     * attribute is read and the grid starts with one column.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Falls back to -1 when the attribute is absent, leaving fitting off.
            columnWidth = array.getDimensionPixelSize(0, -1);

            TypedArray array2 = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutofitRecyclerView, 0, 0);
            array2.getBoolean(1, false);
            columnCount = array2.getInt(2, 0);
            array.recycle();
            array2.recycle();
        }
        layoutManager = new GridLayoutManager(getContext(), 1);
        // A count of 0 keeps the single span and lets onMeasure work one out later.
        if (columnCount > 0) {
            layoutManager.setSpanCount(columnCount);
        }
        setLayoutManager(layoutManager);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Fit as many columns as the width allows unless a fixed column count is set
        if (columnWidth > 0 && columnCount == 0) {
                int newSpanCount = 1;
                if (getLayoutManager() instanceof GridLayoutManager){
                    int spanCount;
                    final int width = View.MeasureSpec.getSize(widthSpec);
                    spanCount = Math.max(1, width / columnWidth);
                    // Drops a column when too little is left over for the side margins; for
                    // example, with a width of 910, columnWidth 300 and dpToPx returning 12, three
                    // columns leave 10 px, which is under 24, so two are used.
                    if (width - (spanCount * columnWidth) < (UiUtils.dpToPx(MIN_LEFT_RIGHT_MARGIN) * 2) && spanCount > 1) {
                        spanCount--;
                    }
                    int headersAndFootersCount = 0;
                    if (getAdapter() instanceof LTBookListRecyclerAdapter) {
                        LTBookListRecyclerAdapter ltBookListRecyclerAdapter = (LTBookListRecyclerAdapter) getAdapter();
                        headersAndFootersCount += ltBookListRecyclerAdapter.getFooterViews().size();
                        headersAndFootersCount += ltBookListRecyclerAdapter.getHeaderViews().size();
                    }
                    // Header and footer views are not counted, so a list with two real items in a
                    // three-column width gets two columns.
                    int itemCount = getAdapter() != null ? getAdapter().getItemCount() - headersAndFootersCount : spanCount;
                    columnCount = Math.min(itemCount > 0 ? itemCount : 1, spanCount);
                    layoutManager.setSpanCount(columnCount);
                    setLayoutManager(layoutManager);
                } else {
                    // A layout manager that is not a grid gets a count of one.
                    columnCount = newSpanCount;
                }

        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setColumnWidth(int newColumnWidth) {
        columnWidth = newColumnWidth;
    }

    public void setCountColumn(int column) { columnCount = column; }
}
