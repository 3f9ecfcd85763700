/*
 * Shows a monthly best-of selection block as a horizontally scrolling, snapping row of cover cards
 * under a page indicator. The constructor builds the list hidden behind a progress bar, and onBind
 * fills it through SelectionsRecyclerAdapter, whose diff-based setItems updates the rows. Each
 * card loads its cover with Glide and hands it to Palette. updateIndicatorColors reads the
 * textColor of the centered card's holder whenever scrolling settles. A second scroll listener
 * reports the settled position to Callback. List scroll state is saved and restored through the
 * layout manager under a key tied to the content type.
 */
package ru.calvovel.android.store.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.store.main.holders.listeners.NavigateOnClickListener;
import app.store.main.holders.listeners.PaletteListener;
import app.store.main.holders.listeners.SelectionClickListener;
import app.store.main.holders.listeners.ThematicColorListener;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.glide.GlideUtilsKt;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.managers.LTSelectionsManager;
import ru.calvovel.android.store.R;
import ru.calvovel.android.store.adapters.MainTabStoreAdapter;
import ru.calvovel.android.store.data.MainBlock;
import ru.calvovel.android.store.data.StoreContentType;
import ru.calvovel.android.store.di.StoreDependencyProvider;
import ru.calvovel.android.store.views.LinePagerIndicatorDecoration;

public class BestOfMonthViewHolder extends MainTabStoreAdapter.MainStoreHolder<MainBlock.BestInMonthSelection> implements MainTabStoreAdapter.ListStatable {

    /**
     * Index of the first card; on tablets onBind scrolls to INITIAL_INDEX + 1, the second card.
     */
    public static final int INITIAL_INDEX = 0;

    public RecyclerView recyclerView;
    public SelectionsRecyclerAdapter adapter;
    public View progressView;
    /**
     * Receives the first fully visible position each time scrolling settles; while null, positions
     * are simply not reported.
     */
    public Callback callback;

    /**
     * Only setItem writes this; onBind does not, so getItem returns whatever the last setItem call
     * stored.
     */
    public MainBlock.BestInMonthSelection item = null;

    public BestOfMonthViewHolder(@NonNull View itemView, @NonNull AppNavigator navigator, @NonNull StoreDependencyProvider dependencyProvider) {
        super(itemView);
        Context context = itemView.getContext();

        itemView.findViewById(R.id.book_list_header).setOnClickListener(new NavigateOnClickListener(navigator));
        ((FrameLayout)itemView.findViewById(R.id.content)).getLayoutParams().height = UiUtilsKt.dpToPx(itemView.getContext(), 200f);
        recyclerView = itemView.findViewById(R.id.view_pager);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layout);
        progressView = itemView.findViewById(R.id.progress);
        LinePagerIndicatorDecoration indicatorDecoration = new LinePagerIndicatorDecoration();
        recyclerView.addItemDecoration(indicatorDecoration);

        // The adapter starts empty and is filled in onBind; ThematicColorListener gets this holder
        // and the same decoration that updateIndicatorColors recolors.
        adapter = new SelectionsRecyclerAdapter(context, new ArrayList<>(), new ThematicColorListener(this, indicatorDecoration), navigator, dependencyProvider);
        recyclerView.setAdapter(adapter);
        // Both scroll listeners fire on each change to idle: this one recolors the indicator from
        // the centered card, and the second reports the selected position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicatorColors(recyclerView, indicatorDecoration);
                }
            }
        });

        recyclerView.setNestedScrollingEnabled(false);

        // Tablets get LinearSnapHelper, which lets a fling travel several cards and then snaps the
        // nearest one into place; phones get PagerSnapHelper, which moves at most one card per
        // fling.
        SnapHelper snapHelper = ExtensionsKt.isTablet(context) ? new LinearSnapHelper() : new PagerSnapHelper();

        snapHelper.attachToRecyclerView(recyclerView); // Snap to center
        // Progress stays visible and the list hidden until onBind receives a non-empty selection
        // list.
        progressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // The cast relies on the LinearLayoutManager set above. NO_POSITION comes back
                // when no card is fully visible, such as between two cards or with an empty list,
                // and is then not reported.
                int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (i != RecyclerView.NO_POSITION && callback != null) {
                    callback.positionSelected(i);
                }
            }
        });
    }

    /**
     * Recolors the page indicator from the card in the middle of the attached children: with three
     * children attached, childIndex is 3 / 2 = 1. The call is ignored while scrolling, and with no
     * children nothing changes. Every child must be a SelectionViewHolder for the cast to succeed.
     */
    public final void updateIndicatorColors(RecyclerView recyclerView, LinePagerIndicatorDecoration decor) {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int childIndex = lm.getChildCount() / 2 ;
        final int min = 0;
        if (childIndex >= min && lm.getChildCount() != 0) {
            SelectionsRecyclerAdapter.SelectionViewHolder childViewHolder = (SelectionsRecyclerAdapter.SelectionViewHolder) recyclerView.getChildViewHolder(lm.getChildAt(childIndex));
            int textColor = childViewHolder.textColor;
            // Keeps the card's RGB and forces alpha to 0x40 (64 of 255, about a quarter opacity)
            // for the second color: text color 0xFF112233 gives 0x40112233.
            decor.setupColorsForThematicSelections(textColor, 0x40000000 | (textColor & 0x00FFFFFF));
        }
    }

    @NotNull
    @Override
    public String getStateKey() {
        // The key comes from the content type alone, so it does not change with position or bound
        // item.
        return String.valueOf(StoreContentType.bestInMonthSelection);
    }

    @Override
    public void onRestoreListState(@Nullable Parcelable state) {
        // Delegates to the layout manager so the scroll offset saved by onSaveListState comes back
        // after the holder is rebound. A null layout manager makes restore a no-op and makes save
        // return null.
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        if (layout != null) {
            layout.onRestoreInstanceState(state);
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveListState() {
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        if (layout != null) {
            return layout.onSaveInstanceState();
        }
        return null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * On screens wider than three columns, two columns are dropped and the remaining cards, each
     * column width plus 4 px, are centered with equal start and end padding. Example: if the
     * screen were 1080 px and a column 150 px, colCount is 7, then 5; cards take (150 + 4) * 5 =
     * 770 px, leaving 155 px padding on each side. With three or fewer columns nothing changes.
     */
    public void setupWidth() {
        int displayWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int colCount = (int) (displayWidth / itemView.getResources().getDimension(R.dimen.book_list_column_width));

        if (colCount > 3) {// wide screen: center the cards with side padding
            colCount = colCount - 2;
            int cardsSummaryWidth = (int) ((itemView.getResources().getDimension(R.dimen.book_list_column_width) + 4) * colCount);
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();

            recyclerView.setLayoutParams(lp);
            recyclerView.setPaddingRelative((displayWidth - cardsSummaryWidth) / 2, 0, (displayWidth - cardsSummaryWidth) / 2, 0);
        }
    }

    @Nullable
    @Override
    public MainBlock.BestInMonthSelection getItem() {
        return item;
    }

    @Override
    public void onBind(@NotNull MainBlock.BestInMonthSelection selection) {
        List<BookSelection> items = selection.getSelections();
        // A null or empty list leaves the progress visible and the adapter's earlier contents
        // untouched.
        if (items != null && !items.isEmpty()) {
            progressView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(items);
            //scroll to the second item
            if (ExtensionsKt.isTablet(itemView.getContext())) {
                recyclerView.scrollToPosition(INITIAL_INDEX + 1);
            }
        }
    }

    @Override
    public void setItem(@Nullable MainBlock.BestInMonthSelection item) {
        this.item = item;
    }

    /**
     * Feeds the horizontal list: each row loads a selection cover through Glide, samples colors
     * from it with Palette, and shows the title and book count.
     */
    public static class SelectionsRecyclerAdapter extends RecyclerView.Adapter<SelectionsRecyclerAdapter.SelectionViewHolder> {

        public interface OnTextColorUpdated {
            void onUpdated(@ColorInt int textColor);
        }

        public final Context context;
        /**
         * Owned by the adapter; the constructor and setItems copy entries into it rather than keep
         * the caller's list.
         */
        public List<BookSelection> items = new ArrayList<>();
        @androidx.annotation.Nullable
        public OnTextColorUpdated textColorListener;
        public RequestManager glide;

        public AppNavigator navigator;
        public StoreDependencyProvider provider;


        public SelectionsRecyclerAdapter(Context context, List<BookSelection> items, @androidx.annotation.Nullable OnTextColorUpdated textColorListener,
                                         @NonNull AppNavigator navigator, @NonNull StoreDependencyProvider dependencyProvider) {
            this.context = context;
            this.items.addAll(items);
            this.textColorListener = textColorListener;
            this.navigator = navigator;
            glide = Glide.with(context);
            provider = dependencyProvider;
        }


        public BookSelection getItem(int position) {
            return items.get(position);
        }

        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<BookSelection> newItems) {
            // The diff runs synchronously against the current contents before they are replaced,
            // because the callback holds a reference to this same list; clearing first would diff
            // against an empty list. Updates are dispatched only after the swap, so notifications
            // match the new data.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SelectionsDiffCallback(items, newItems));
            items.clear();
            items.addAll(newItems);
            result.dispatchUpdatesTo(this);
        }

        @Override
        public void onBindViewHolder(SelectionViewHolder viewHolder, int position) {
            BookSelection selection = items.get(position);
            // The cover is requested as a Bitmap because Palette.from needs a bitmap to sample
            // colors.
            RequestBuilder<Bitmap> glideRequest = glide.asBitmap()
                    .load(GlideUtilsKt.toGlideUrl(LTSelectionsManager.getSelectionCoverUrl(selection)));
            glideRequest
                    .fitCenter()
                    .placeholder(R.drawable.pattern)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new BitmapImageViewTarget(viewHolder.cover) {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void setResource(Bitmap resource) {
                            // A null resource leaves the placeholder or earlier image in place and
                            // skips palette extraction.
                            if (resource != null) {
                                viewHolder.cover.setImageBitmap(resource);
                                // extract the palette of the cover
                                Palette.Builder paletteBuilder = Palette.from(resource);

// Async
                                paletteBuilder.generate(new PaletteListener(this, viewHolder));
                            }
                        }
                    });

            // Reassigned on every bind so a recycled row opens its new selection, not the one it
            // showed before.
            viewHolder.itemView.setOnClickListener(new SelectionClickListener(this, selection));

            viewHolder.title.setText(selection.getTitle());
            // artsCount both picks the plural form and fills the number into the text, so counts
            // such as 1 and 5 can get different wordings.
            viewHolder.counterView.setText(context.getResources().getQuantityString(R.plurals.book_sequence, selection.getArtsCount(), selection.getArtsCount()));
        }

        @Override
        public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_selections_item, parent, false);
            return new SelectionViewHolder(v);
        }

        @Override
        public void onViewRecycled(@NonNull SelectionViewHolder holder) {
            // Cancels the pending cover load so a late result cannot land on a view that now shows
            // another row.
            glide.clear(holder.cover);
        }

        public static class SelectionsDiffCallback extends DiffUtil.Callback {

            public final List<BookSelection> oldItems;
            public final List<BookSelection> newItems;

            public SelectionsDiffCallback(List<BookSelection> oldItems, List<BookSelection> newItems) {
                this.oldItems = oldItems;
                this.newItems = newItems;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                BookSelection oldSelection = oldItems.get(oldItemPosition);
                BookSelection newSelection = newItems.get(newItemPosition);
                // Identity is the selection ID; entries with equal IDs are then compared by
                // areContentsTheSame, and a difference there is reported as a change of that row.
                return oldSelection.getId() == newSelection.getId();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                BookSelection oldSelection = oldItems.get(oldItemPosition);
                BookSelection newSelection = newItems.get(newItemPosition);
                // Null-safe equality: two null entries count as equal, and a null old entry
                // differs from any non-null new one.
                return (oldSelection != null ? oldSelection.equals(newSelection) : newSelection == null);
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public int getOldListSize() {
                return oldItems.size();
            }
        }

        public static class SelectionViewHolder extends RecyclerView.ViewHolder {

            /**
             * Starts as 0x00FFFFFF, white with zero alpha; updateIndicatorColors reads whatever
             * value it holds when scrolling settles.
             */
            public int textColor;
            public ImageView cover;
            public TextView title;
            public TextView counterView;

            public SelectionViewHolder(View view) {
                super(view);
                textColor = 0x00FFFFFF;
                cover = view.findViewById(R.id.image);
                title = view.findViewById(R.id.title);
                counterView = view.findViewById(R.id.counter_books);
            }
        }
    }

    /**
     * Reports the index of the first fully visible card after scrolling stops.
     */
    public interface Callback {
        void positionSelected(int position);
    }
}
