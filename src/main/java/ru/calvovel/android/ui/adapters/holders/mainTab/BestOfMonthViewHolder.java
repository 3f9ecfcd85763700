/*
 * Shows the best-of-month selections block of the main store tab as a horizontal carousel of
 * selection cards, with a progress view shown until the first non-empty list is bound. The nested
 * adapter loads each card's cover as a bitmap, derives a readable text color from it with Palette,
 * and reports that color back so the holder can recolor the line page indicator from the middle
 * visible card. Two scroll listeners act only when scrolling settles: one refreshes the indicator
 * color and the other reports the first fully visible position through Callback. The header opens
 * the full selections screen and each card opens its own selection.
 */
package ru.calvovel.android.ui.adapters.holders.mainTab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.network.catalit.LTSelectionsManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.fragments.ContentFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.HeaderPlaceholderFragment;
import ru.calvovel.android.ui.fragments.SelectionsFragment;
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter;
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock;
import ru.calvovel.android.ui.views.LinePagerIndicatorDecoration;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

public class BestOfMonthViewHolder extends MainTabStoreAdapter.MainStoreHolder<MainBlock.BestInMonthSelection> {

    private RecyclerView mRecyclerView;
    private SelectionsRecyclerAdapter mAdapter;
    private View mProgress;
    private MainBlock.BestInMonthSelection bookSelectionsBlock = null;
    private Callback mCallback;

    /**
     * Receives the adapter position of the first completely visible card each time the carousel
     * comes to rest; it is optional and is only called when set.
     */
    public interface Callback {
        void positionSelected(int position);
    }

    public void setCallback(Callback callback){
        mCallback = callback;
    }

    public BestOfMonthViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        // The header tap only navigates when the context implements BaseNavigation; otherwise the
        // click does nothing, not even the analytics event.
        itemView.findViewById(R.id.book_list_header).setOnClickListener(v -> {
            if(context instanceof  BaseNavigation){
                AnalyticsHelper.getInstance(context).trackTapAllBestOfMonthCollections();

                FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance
                        (SelectionsFragment.class,
                        ContentFragment.getArguments(context.getString(R.string.best_of_month_tab)),
                        R.drawable.icon_back, context.getString(R.string.best_of_month_tab));
                ((BaseNavigation)context).pushFragment(fragment);
            }
        });
        RelativeLayout contentLayout = itemView.findViewById(R.id.content);
        contentLayout.getLayoutParams().height = UiUtils.dpToPx(200);
        mRecyclerView = itemView.findViewById(R.id.view_pager);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mProgress = itemView.findViewById(R.id.progress);
        final LinePagerIndicatorDecoration pageIndicator = new LinePagerIndicatorDecoration();
        mRecyclerView.addItemDecoration(pageIndicator);
        // The lambda ignores the reported color and re-reads the middle visible card instead, so
        // the indicator follows whichever card is centered rather than the card whose palette just
        // finished.
        mAdapter = new SelectionsRecyclerAdapter(context, new ArrayList<>(), (textColor) -> {
            updateIndicatorColor(mRecyclerView, pageIndicator);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicatorColor(recyclerView, pageIndicator);
                }
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);

        SnapHelper snapHelper;
        // On tablets LinearSnapHelper lets a fling travel over several cards before snapping,
        // while on phones PagerSnapHelper moves at most one page per fling.
        if (Utils.isTablet(context)) {
            snapHelper = new LinearSnapHelper();
        } else {
            snapHelper = new PagerSnapHelper();
        }
        snapHelper.attachToRecyclerView(mRecyclerView);

        // Starts in the loading state; onBind swaps these visibilities only once it gets a
        // non-empty list.
        mProgress.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // The cast holds because the constructor installs a LinearLayoutManager above.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION && mCallback != null) {
                    mCallback.positionSelected(position);
                }
            }
        });
    }

    // The indicator takes the text color of the middle visible item, with a translucent variant for inactive dots
    private void updateIndicatorColor(RecyclerView recyclerView, LinePagerIndicatorDecoration linePagerIndicatorDecoration) {
        // Palette callbacks can arrive mid-scroll; they are ignored then, and the idle listener
        // applies the color once scrolling stops.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Picks the middle child by integer division: three attached children give index 1, two
        // give index 1, one gives index 0.
        int mid = layoutManager.getChildCount() / 2;
        if (mid < 0 || layoutManager.getChildCount() == 0) return;
        // The cast holds because SelectionsRecyclerAdapter creates only SelectionViewHolder
        // instances.
        SelectionsRecyclerAdapter.SelectionViewHolder presidedViewHolder = (SelectionsRecyclerAdapter.SelectionViewHolder) recyclerView.getChildViewHolder(((layoutManager.getChildAt(mid))));
        // The inactive color keeps the RGB bits and forces alpha to 0x40 (about 25% opacity), e.g.
        // opaque white 0xFFFFFFFF becomes 0x40FFFFFF.
        linePagerIndicatorDecoration.setupColorsForThematicSelections(presidedViewHolder.textColor, (presidedViewHolder.textColor & 0x00ffffff) | 0x40000000);
    }

    @Override
    public void onBind(@NotNull MainBlock.BestInMonthSelection item) {
        List<BookSelection> bookSelections = item.getSelections();
        if (bookSelections != null && !bookSelections.isEmpty()) {
            mProgress.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            mAdapter.setItems(bookSelections);
            if (Utils.isTablet(itemView.getContext()))
                mRecyclerView.scrollToPosition(1);
        }
    }

    @Nullable
    @Override
    public MainBlock.BestInMonthSelection getItem() {
        return bookSelectionsBlock;
    }

    @Override
    public void setItem(@Nullable MainBlock.BestInMonthSelection item) {
        this.bookSelectionsBlock = item;
    }

    /**
     * Screen width divided by the column width gives a column count; above three, two columns are
     * removed and the rest (each plus 4 px) are centered by equal side padding. Example: 1200 px
     * screen, 150 px columns: 8 columns, reduced to 6, width 6 × 154 = 924, padding (1200 − 924) /
     * 2 = 138 px per side. With three or fewer columns the padding is left unchanged.
     */
    public void setupWidth() {
        DisplayMetrics metrics = itemView.getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;

        int padding = 0;
        int desiredItemWidth = screenWidth - padding;
        float columnWidth = itemView.getResources().getDimension(R.dimen.book_list_column_width);
        int columnsCount = (int) (desiredItemWidth / columnWidth);

        if (columnsCount > 3) {
            columnsCount = columnsCount - 2;
            padding = (int) (columnsCount * (columnWidth + 4));
            ViewGroup.LayoutParams rcvViewGroup = mRecyclerView.getLayoutParams();
            mRecyclerView.setLayoutParams(rcvViewGroup);
            // setPaddingRelative, available from API 17, applies the padding as start/end so it
            // also fits right-to-left layouts.
            if (Build.VERSION.SDK_INT >= 17) {
                mRecyclerView.setPaddingRelative((screenWidth - padding) / 2, 0, (screenWidth - padding) / 2, 0);
            } else {
                mRecyclerView.setPadding((screenWidth - padding) / 2, 0, (screenWidth - padding) / 2, 0);
            }
        }
    }

    /**
     * Holds its own copy of the selection list; setItems replaces it wholesale and refreshes every
     * row.
     */
    public static class SelectionsRecyclerAdapter extends RecyclerView.Adapter<SelectionsRecyclerAdapter.SelectionViewHolder> {
        @androidx.annotation.Nullable
        OnTextColorUpdated mTextColorListener;
        private List<BookSelection> mData = new ArrayList<>();
        private final Context mContext;

        public SelectionsRecyclerAdapter(Context context, List<BookSelection> items, @androidx.annotation.Nullable OnTextColorUpdated textColorListener) {
            mContext = context;
            mData.addAll(items);
            mTextColorListener = textColorListener;
        }

        @Override
        public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.selections_item, parent, false);
            return new SelectionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SelectionViewHolder holder, int position) {
            final BookSelection selection = mData.get(position);
            // The image is loaded as a Bitmap because Palette needs bitmap pixels to compute the
            // text color.
            GlideApp
                    .with(mContext)
                    .asBitmap()
                    .load(LTSelectionsManager.getSelectionCoverUrl(selection))
                    .fitCenter()
                    .placeholder(R.drawable.pattern)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new BitmapImageViewTarget(holder.imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                holder.imageView.setImageBitmap(resource);
                                holder.imageView.requestLayout();
                                // The palette is generated asynchronously; the holder may have
                                // been rebound to another position by the time it returns, in
                                // which case the color is discarded.
                                Palette.from(resource).generate(palette -> {
                                    if (holder.getAdapterPosition() != position) return;
                                    int textColor = UiUtils.getTextColorForBackground(palette);
                                    holder.textColor = textColor;
                                    if(mTextColorListener != null)
                                        mTextColorListener.onUpdated(textColor);
                                    holder.title.setTextColor(textColor);

                                    holder.counter.setTextColor(textColor);
                                    // Only an exactly black text color gets the dark counter
                                    // outline; any other color uses the default drawable.
                                    int counterBackground = textColor == Color.BLACK ? R.drawable.rounded_line_view_black : R.drawable.rounded_line_view;
                                    holder.counter.setBackgroundResource(counterBackground);
                                });
                            }
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                        }
                    });

            // The listener is set again on every bind so it captures this position's selection;
            // the cast requires the context to be a BaseActivity.
            holder.layout.setOnClickListener(v -> {
                AnalyticsHelper.getInstance(mContext)
                        .trackBestOfMonthCollectionTap(String.valueOf(selection.getId()));

                HeaderPlaceholderFragment fragment =
                        HeaderPlaceholderFragment.newInstance(selection, mContext.getResources());
                ((BaseActivity)mContext).pushFragment(fragment);
                AnalyticsHelper.getInstance(mContext).trackOpenedSelection(selection);

            });
            holder.title.setText(selection.getTitle());
            // The plural form is chosen by the arts count, and the same count is passed as the
            // format argument.
            holder.counter.setText(mContext.getResources().getQuantityString(R.plurals.book_sequence, selection.getArtsCount(), selection.getArtsCount()));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public BookSelection getItem(int position){
            return mData.get(position);
        }

        public void setItems(List<BookSelection> items) {
            mData.clear();
            mData.addAll(items);
            notifyDataSetChanged();
        }

        static class SelectionViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            /**
             * Keeps this initial value until the palette callback for the holder's current
             * position sets it, and the indicator reads whatever is stored here.
             */
            int textColor = 0xffffff;
            TextView title;
            TextView counter;
            private View layout;

            SelectionViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.selection_layout);
                imageView = itemView.findViewById(R.id.image);
                title = itemView.findViewById(R.id.title);
                counter = itemView.findViewById(R.id.counter_books);
            }
        }

        public interface OnTextColorUpdated {
            void onUpdated(@ColorInt int textColor);
        }

    }
}
