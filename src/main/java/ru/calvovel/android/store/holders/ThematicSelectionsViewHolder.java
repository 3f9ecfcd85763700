/*
 * Shows a horizontally scrolling carousel of book selections with a page indicator, laid out
 * differently on tablets and phones. The outer holder sets up the RecyclerView once in its
 * constructor. On each bind it pushes the selections into the nested SelectionsRecyclerAdapter,
 * whose SelectionViewHolder draws up to three top covers, the title and the book count of one
 * selection. On phones the scroll position is kept in currentPosition and saved as a ScrollState
 * parcel; on tablets the layout manager's own state is saved and restored instead.
 */
package ru.calvovel.android.store.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import project.app.android.store.listeners.HeaderClickListener;
import project.app.android.store.listeners.ScrollStopListener;
import project.app.android.store.listeners.SelectionClickListener2;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.glide.GlideUtilsKt;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.store.R;
import ru.calvovel.android.store.adapters.MainTabStoreAdapter;
import ru.calvovel.android.store.data.MainBlock;
import ru.calvovel.android.store.data.StoreContentType;
import ru.calvovel.android.store.views.ThematicSelectionsLayoutManager;
import ru.calvovel.android.store.views.dots.PageIndicator;

/**
 * ViewHolder for displaying book selection banner with scrolling
 */
public class ThematicSelectionsViewHolder
        extends MainTabStoreAdapter.MainStoreHolder<MainBlock.ThematicSelection>
        implements MainTabStoreAdapter.ListStatable {

    /**
     * Stored by setItem and returned by getItem; onBind works only from its own argument.
     */
    @Nullable
    public MainBlock.ThematicSelection selection;
    public static final int initialPosition = 0;
    public RecyclerView recyclerView;
    /**
     * -1 means no position has been chosen yet; the first phone bind then moves to position 1, and
     * restoring a ScrollState overwrites it.
     */
    public int currentPosition = -1;
    public View rootView;
    public View loadingView;
    /**
     * Bound to the main looper and handed to the adapter.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public SelectionsRecyclerAdapter adapter;
    public PageIndicator pageIndicator;

    /**
     * Every instance returns the same key, built from the content type, so the key identifies the
     * kind of block rather than a particular holder.
     */
    @NotNull
    @Override
    public String getStateKey() {
        return String.valueOf(StoreContentType.thematicSelection);
    }

    /**
     * Builds the carousel once: an adapter that starts empty, a view cache of five, a fixed size
     * and a layout manager chosen by device type. The loading view stays visible until onBind
     * receives selections.
     */
    public ThematicSelectionsViewHolder(View itemView, AppNavigator navigator) {
        super(itemView);
        rootView = itemView;
        loadingView = itemView.findViewById(R.id.loadView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.view_pager);
        pageIndicator = (PageIndicator) rootView.findViewById(R.id.pageIndicator);
        adapter = new SelectionsRecyclerAdapter(new ArrayList<>(), handler, navigator);
        recyclerView.setAdapter(adapter);
        // Keeps up to five off-screen item views so that scrolling back to them needs no rebind.
        recyclerView.setItemViewCacheSize(5);

        recyclerView.setHasFixedSize(true);

        if (ExtensionsKt.isTablet(itemView.getContext())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setInitialPrefetchItemCount(5);
            recyclerView.setLayoutManager(layoutManager);
            // Tablets get a plain horizontal list with 16 pixels of top padding and no snapping.
            recyclerView.setPadding(0, (int) 16, 0, 0);

        } else {
            // Phones get the custom manager with alpha change and scaling enabled, and a
            // LinearSnapHelper that settles the nearest card after a fling.
            ThematicSelectionsLayoutManager layoutManager =
                    new ThematicSelectionsLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setChangeAlpha(true);
            layoutManager.setScaleDownBy(0.3f);
            layoutManager.setScaleDownDistance(0.9f);
            layoutManager.setInitialPrefetchItemCount(3);

            layoutManager.setOnScrollStopListener(new ScrollStopListener(this));
            recyclerView.setLayoutManager(layoutManager);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            // The equal side padding centers one 174 dp card; if that card is 522 px wide on a
            // 1080 px screen, each side gets (1080 - 522) / 2 = 279 px, so the first and last
            // cards can also reach the middle.
            int screenSizeOfOneView = (int) UiUtilsKt.dpToPx(itemView.getContext(), 174);
            int width = rootView.getContext().getResources().getDisplayMetrics().widthPixels;
            int padding = (width - screenSizeOfOneView) / 2;
            recyclerView.setPaddingRelative(padding, 0, padding, 0);

        }

        // With nested scrolling off, this list does not pass its scrolls to a nested-scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // On every scroll callback, the indicator follows the position of the first
                // visible item.
                LinearLayoutManager layoutManager = (LinearLayoutManager) ThematicSelectionsViewHolder.this.recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                ThematicSelectionsViewHolder.this.pageIndicator.setSelectedIndex(firstVisiblePosition);

            }
        });

        rootView.findViewById(R.id.book_list_header).setOnClickListener(new HeaderClickListener(navigator));

    }

    @Nullable
    @Override
    public MainBlock.ThematicSelection getItem() {
        return selection;
    }

    @Override
    public void setItem(@Nullable MainBlock.ThematicSelection item) {
        this.selection = item;
    }

    /**
     * For null or empty selections it returns with no change, so the loading view keeps showing.
     * Otherwise it replaces the adapter's items, reveals the list and the indicator, attaches the
     * indicator and sets its count to the item count.
     */
    @Override
    public void onBind(@NotNull MainBlock.ThematicSelection item) {
        List<BookSelection> selections = item.getSelections();
        if ((selections == null) || selections.isEmpty()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        loadingView.setVisibility(View.INVISIBLE);
        adapter.setItems(selections);
        recyclerView.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(View.VISIBLE);

        pageIndicator.attachTo(recyclerView);

        pageIndicator.setCount(adapter.getItemCount());

        // Only on the first phone bind: the list opens on position initialPosition + 1 = 1 and the
        // indicator moves one step to match; later binds keep the current scroll.
        if (currentPosition == -1 && !ExtensionsKt.isTablet(rootView.getContext())) {
            int newPosition = initialPosition + 1;
            currentPosition = newPosition;

            recyclerView.scrollToPosition(newPosition);
            pageIndicator.swipeNext();
        }
    }

    /**
     * Tablets hand the parcel to the layout manager. Phones accept only a ScrollState: they scroll
     * to its position and select that position in the indicator. A null or any other parcel leaves
     * the list as it is.
     */
    @Override
    public void onRestoreListState(@Nullable Parcelable parcelable) {
        if(ExtensionsKt.isTablet(rootView.getContext())) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager != null) {
                layoutManager.onRestoreInstanceState(parcelable);
            }
            return;
        }

        if (parcelable instanceof ScrollState) {
            ScrollState scrollState = (ScrollState) parcelable;
            currentPosition = scrollState.position;
            recyclerView.scrollToPosition(currentPosition);
            pageIndicator.setSelectedIndex(currentPosition);
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveListState() {
        if(ExtensionsKt.isTablet(rootView.getContext())) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager != null) {
                return layoutManager.onSaveInstanceState();
            }
            return null;
        }
        return new ScrollState(currentPosition);
    }

    /**
     * Parcels a single int, the phone carousel position; writeToParcel and the Parcel constructor
     * must keep the same field order.
     */
    public static class ScrollState implements Parcelable {
        public final int position;

        public ScrollState(int position) {
            this.position = position;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeInt(position);
        }

        public ScrollState(Parcel parcel) {
            position = parcel.readInt();
        }

        /**
         * The Parcelable contract requires this creator; it rebuilds single instances and arrays
         * from a parcel.
         */
        public static final Creator<ScrollState> CREATOR = new Creator<ScrollState>() {
            public ScrollState createFromParcel(Parcel source) {
                return new ScrollState(source);
            }

            public ScrollState[] newArray(int size) {
                return new ScrollState[size];
            }
        };
    }

    /**
     * Owns its own list: the constructor and setItems copy the given elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    public static class SelectionsRecyclerAdapter extends RecyclerView.Adapter<SelectionsRecyclerAdapter.SelectionViewHolder> {

        public List<BookSelection> selections = new ArrayList<>();
        public Handler handler;
        public AppNavigator navigator;

        public SelectionsRecyclerAdapter(List<BookSelection> selections, Handler handler, AppNavigator navigator) {
            this.selections.addAll(selections);
            this.handler = handler;
            this.navigator = navigator;
        }

        public BookSelection getItem(int position) {
            return selections.get(position);
        }

        @Override
        public int getItemCount() {
            return selections.size();
        }

        /**
         * Replaces all items and rebinds every visible card through notifyDataSetChanged, without
         * any per-item diff.
         */
        public void setItems(List<BookSelection> items) {
            this.selections.clear();
            this.selections.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(SelectionViewHolder holder, int position) {
            holder.build(selections.get(position));
        }

        @Override
        public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_selection_top_arts_item, parent, false);
            return new SelectionViewHolder(view, handler, navigator);
        }

        /**
         * One card with three cover slots, a title and a book count; the context is kept for
         * resource lookups in build.
         */
        public static class SelectionViewHolder extends RecyclerView.ViewHolder {
            public View root;
            public ImageView coverOne;
            public ImageView coverTwo;
            public ImageView coverThree;
            public TextView titleView;
            public TextView booksCountView;
            public AppNavigator navigator;
            public Context context;

            public SelectionViewHolder(View itemView, Handler handler, AppNavigator navigator) {
                super(itemView);

                root = itemView;
                context = root.getContext();

                coverOne = (ImageView) root.findViewById(R.id.book_cover_1);
                coverTwo = (ImageView) root.findViewById(R.id.book_cover_2);
                coverThree = (ImageView) root.findViewById(R.id.book_cover_3);
                titleView = (TextView) root.findViewById(R.id.title);
                booksCountView = (TextView) root.findViewById(R.id.books_count);
                this.navigator = navigator;
            }

            /**
             * Loads into the view through Glide tied to the card's context, cross-fading from a
             * color placeholder and letting Glide choose the disk cache strategy.
             */
            public final void loadCover(String imageUrl, ImageView imageView) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(root.getContext())
                        .load(GlideUtilsKt.toGlideUrl(imageUrl))
                        .transition(new DrawableTransitionOptions().crossFade());
                requestBuilder = requestBuilder
                        .fitCenter()
                        .placeholder(R.color.book_card_view_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                requestBuilder.into(imageView);
            }

            public void build(BookSelection selection) {
                // The first top art goes into the third cover slot and the third art into the
                // first, so fewer than three arts leave the leading slots empty. Slots that are not
                // loaded here are cleared, so a recycled holder shows no old covers.
                if (selection.getTopArts().size() > 2) {
                    loadCover(selection.getTopArts().get(2).getCoverUrl(), coverOne);
                } else {
                    Glide.with(root.getContext()).clear(coverOne);
                }
                if (selection.getTopArts().size() > 1) {
                    loadCover(selection.getTopArts().get(1).getCoverUrl(), coverTwo);
                } else {
                    Glide.with(root.getContext()).clear(coverTwo);
                }
                if (selection.getTopArts().size() > 0) {
                    loadCover(selection.getTopArts().get(0).getCoverUrl(), coverThree);
                } else {
                    Glide.with(root.getContext()).clear(coverThree);
                }
                // The click listener is replaced on every build, so it always carries the
                // selection currently shown.
                root.findViewById(R.id.selection_layout).setOnClickListener(new SelectionClickListener2(this, selection));
                titleView.setText(selection.getTitle());
                // The plural form is chosen from the count and lowercased, then the count is
                // formatted into it; with 5 arts, the form for 5 is picked and its placeholder
                // receives 5.
                String text = context.getResources().getQuantityString(R.plurals.book_sequence, selection.getArtsCount()).toLowerCase();
                booksCountView.setText(String.format(text, selection.getArtsCount()));
            }


        }

    }

}
