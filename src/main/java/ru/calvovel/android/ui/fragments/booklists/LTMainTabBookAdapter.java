/*
 * Adapter for main-tab book lists. It gives every position that is not a header or footer view
 * type 7 and builds a resizable main-tab holder for it. showBookInfo chooses between the layout
 * that shows book info and a cut layout without it, each with its own info provider and display
 * callback. Header and footer positions and other holder types fall through to
 * LTBookRecyclerAdapter.
 */
package ru.calvovel.android.ui.fragments.booklists;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.slider.BaseResizableBookMainTabViewHolder;
import ru.calvovel.android.slider.CutResizableBookMainTabViewHolder;
import ru.calvovel.android.slider.ResizableBookMainTabViewHolder;
import ru.calvovel.android.slider.ResizableBookResources;

public class LTMainTabBookAdapter extends LTBookRecyclerAdapter {

    public static final int DEFAULT_ITEM_TYPE = 0;

    public boolean showBookInfo;

    public LTMainTabBookAdapter(List<BookMainInfo> books,
                                String shelfName,
                                boolean showBookInfo
    ) {
        super(books, shelfName);
        this.showBookInfo = showBookInfo;
    }

    /**
     * A new ItemClickFunction is made on every call, so each created holder gets its own instance
     * bound to this adapter.
     */
    public Function2<Integer, BookMainInfo, Unit> getItemOnClickListener() {
        return new ItemClickFunction(this);
    }

    @Override
    public int getItemViewType(int position) {
        return !isHeader(position)
                && !isFooter(position) ? 7 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseResizableBookMainTabViewHolder) {
            BaseResizableBookMainTabViewHolder mainTabViewHolder = (BaseResizableBookMainTabViewHolder) holder;
            // Adapter positions count the header views, so they are subtracted to index mBooks;
            // with one header, position 3 binds mBooks.get(2).
            if (hasHeaders()) {
                position = position - getHeaderViewsCount();
            }
            final BookMainInfo bookMainInfo = mBooks.get(position);
            mainTabViewHolder.build(bookMainInfo, null, false);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 7) {
            // The flag is read when a holder is created, so changing showBookInfo later does not
            // alter holders that already exist.
            if (showBookInfo) {
                return new ResizableBookMainTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resizable_book_main_tab, parent, false),
                        getItemOnClickListener(),
                        new ResizableBookResources(parent.getContext()),
                        ResizableInfoProvider.INSTANCE,
                        ResizableDisplayCallback.INSTANCE);
            } else {
                return new CutResizableBookMainTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resizable_book_main_tab_none_info, parent, false),
                        getItemOnClickListener(),
                        new ResizableBookResources(parent.getContext()),
                        CutInfoProvider.INSTANCE,
                        CutDisplayCallback.INSTANCE);
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
