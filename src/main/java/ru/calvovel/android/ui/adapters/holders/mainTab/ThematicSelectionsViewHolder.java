/*
 * Shows the thematic selections block of the main store tab as a horizontal carousel with a dot
 * page indicator. On phones a ThematicSelectionsLayoutManager scales and fades cards toward the
 * edges, a LinearSnapHelper settles on one card, and side padding centers a 174 dp card; tablets
 * use a plain horizontal list. Every scroll event saves the layout manager state to the
 * LayoutObserver and moves the indicator to the first visible item, and setLayoutManagerState
 * restores such a state later. The nested adapter binds cards with up to three cover images, a
 * title and a book count, and both the header and the cards navigate to other screens.
 */
package ru.calvovel.android.ui.adapters.holders.mainTab;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter;
import ru.calvovel.android.ui.adapters.ThematicSelectionsLayoutManager;
import ru.calvovel.android.ui.fragments.ContentFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.HeaderPlaceholderFragment;
import ru.calvovel.android.ui.fragments.SelectionsFragment;
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter;
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock;
import ru.calvovel.android.ui.views.dots.PageIndicator;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

public class ThematicSelectionsViewHolder extends MainTabStoreAdapter.MainStoreHolder<MainBlock.ThematicSelection> {
    private RecyclerView mRecyclerView;
    private SelectionsRecyclerAdapter mAdapter;
    private View mProgress;
    private View mView;
    private BaseBookListViewHolder.LayoutObserver mObserver;
    private Parcelable mLayoutManagerState;
    private PageIndicator mPageIndicator;
    /**
     * Card width used to center one card on phones; the padding math below depends on it.
     */
    private static final int THEMATIC_VIEW_WIDTH_IN_DP = 174;
    private MainBlock.ThematicSelection block;

    public ThematicSelectionsViewHolder(final View itemView, BaseBookListViewHolder.LayoutObserver observer) {
        super(itemView);
        mObserver = observer;
        this.mView = itemView;
        mProgress = this.mView.findViewById(R.id.loadView);
        mRecyclerView = this.mView.findViewById(R.id.view_pager);
        mPageIndicator = this.mView.findViewById(R.id.pageIndicator);
        mAdapter = new SelectionsRecyclerAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // The tablet check here uses the application's current activity, while onBind checks the
        // view's own context.
        if (Utils.isTablet(LitresApp.getInstance().getCurrentActivity())) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setPadding(0, 16, 0, 0);
        } else {
            ThematicSelectionsLayoutManager layoutManager = new ThematicSelectionsLayoutManager(this.mView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setChangeAlpha(true);
            // Configures the custom layout manager to change alpha and to use scale-down values
            // 0.3 and 0.9; how those values act is defined inside that class.
            layoutManager.setScaleDownBy(0.3f);
            layoutManager.setScaleDownDistance(0.9f);
            mRecyclerView.setLayoutManager(layoutManager);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerView);
            int width = this.mView.getContext().getResources().getDisplayMetrics().widthPixels;
            // Side padding lets the first and last cards sit centered. Example: on a 1080 px
            // screen where dpToPx(174) yields 522, padding is (1080 − 522) / 2 = 279 px per side.
            int padding = (width - UiUtils.dpToPx(THEMATIC_VIEW_WIDTH_IN_DP)) / 2;
            mRecyclerView.setPadding(padding, 0, padding, 0);
        }
        mRecyclerView.setNestedScrollingEnabled(false);


        mProgress.setVisibility(View.VISIBLE);
        if (mLayoutManagerState != null) {
            mRecyclerView.getLayoutManager().onRestoreInstanceState(mLayoutManagerState);
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The state is reported on every scroll callback, keyed by the hashCode of the
                // THEMATIC_SELECTION constant, so the owner can hand it back through
                // setLayoutManagerState when the holder is rebound.
                mObserver.onLayoutChanged(mRecyclerView.getLayoutManager().onSaveInstanceState()
                        , MainStoreTabAdapter.MainTabContentType.THEMATIC_SELECTION.hashCode());
                mPageIndicator.setSelectedIndex(((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            }
        });

        // The cast requires the view's context to be a BaseActivity.
        this.mView.findViewById(R.id.book_list_header).setOnClickListener((v) -> {
            AnalyticsHelper.getInstance(this.mView.getContext()).trackTapAllThematicCollections();

            FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance
                    (SelectionsFragment.class,
                            ContentFragment.getArguments(this.mView
                                    .getContext()
                                    .getResources()
                                    .getString(R.string.thematic_selections_tab)),
                            R.drawable.icon_back,
                            this.mView
                                    .getContext()
                                    .getResources()
                                    .getString(R.string.thematic_selections_tab));
            ((BaseActivity) this.mView.getContext()).pushFragment(fragment);
        });
    }

    /**
     * Besides restoring the state at once, storing a non-null state makes onBind skip its default
     * jump to index 1, so a saved position is not overwritten.
     */
    public void setLayoutManagerState(Parcelable state){
        mLayoutManagerState = state;
        if (state != null) {
            mRecyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    @Override
    public void onBind(@NotNull MainBlock.ThematicSelection item) {
        List<BookSelection> bookSelections = item.getSelections();
        if (bookSelections != null && !bookSelections.isEmpty() && mAdapter != null) {
            mProgress.setVisibility(View.INVISIBLE);
            mAdapter.setItems(bookSelections);
            mRecyclerView.setVisibility(View.VISIBLE);
            mPageIndicator.setVisibility(View.VISIBLE);
            // The indicator is attached after setItems so that the count taken next reflects the
            // new list.
            mPageIndicator.attachTo(mRecyclerView);
            mPageIndicator.setCount(mAdapter.getItemCount());

            // On phones with no saved state the carousel opens on the second card, and swipeNext
            // moves the indicator one step so it matches.
            if (mLayoutManagerState == null && !Utils.isTablet(mView.getContext())) {
                mRecyclerView.scrollToPosition(1);
                mPageIndicator.swipeNext();
            }
        }
    }

    @Nullable
    @Override
    public MainBlock.ThematicSelection getItem() {
        return block;
    }

    @Override
    public void setItem(@Nullable MainBlock.ThematicSelection item) {
        block = item;
    }

    /**
     * Keeps only selections whose isThematic is true, in their original order; an empty input
     * gives an empty list.
     */
    private List<BookSelection> getFiltredSelections(List<BookSelection> bookSelections) {
        List<BookSelection> thematicSelections = new ArrayList<>();
        for (BookSelection selection : bookSelections) {
            if (selection.isThematic()) {
                thematicSelections.add(selection);
            }
        }
        return thematicSelections;
    }

    /**
     * Copies the given items into its own list; setItems clears and refills it and refreshes all
     * rows.
     */
    public static class SelectionsRecyclerAdapter
            extends RecyclerView.Adapter<SelectionsRecyclerAdapter.SelectionViewHolder> {
        private List<BookSelection> mData = new ArrayList<>();

        public SelectionsRecyclerAdapter(List<BookSelection> items) {
            mData.addAll(items);
        }

        @Override
        public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_top_arts_item, parent, false);
            return new SelectionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SelectionViewHolder holder, int position) {
            holder.build(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public BookSelection getItem(int position) {
            return mData.get(position);
        }

        public void setItems(List<BookSelection> items) {
            mData.clear();
            mData.addAll(items);
            notifyDataSetChanged();
        }

        public static class SelectionViewHolder extends RecyclerView.ViewHolder {

            private View mView;
            private Context mContext;
            private ImageView mBookCover1;
            private ImageView mBookCover2;
            private ImageView mBookCover3;
            private TextView mTitle;
            private TextView mBooksCount;

            public SelectionViewHolder(View itemView) {
                super(itemView);
                this.mView = itemView;
                mContext = this.mView.getContext();
                mBookCover1 = this.mView.findViewById(R.id.book_cover_1);
                mBookCover2 = this.mView.findViewById(R.id.book_cover_2);
                mBookCover3 = this.mView.findViewById(R.id.book_cover_3);
                mTitle = this.mView.findViewById(R.id.title);
                mBooksCount = this.mView.findViewById(R.id.books_count);
            }

            public void build(BookSelection selection) {
                // Covers are placed in reverse: the first top art goes to cover 3, the third to
                // cover 1. With fewer than three arts the unused views are cleared.
                if (selection.getTopArts().size() > 2) {
                    loadBookCover(selection.getTopArts().get(2).getCoverUrl(), mBookCover1);
                } else {
                    // Clearing matters because holders are reused: without it a card with fewer
                    // arts would keep covers from an earlier selection. Example: with two arts,
                    // cover 1 is cleared, cover 2 shows arts[1] and cover 3 shows arts[0].
                    GlideApp.with(mView.getContext()).clear(mBookCover1);
                }

                if (selection.getTopArts().size() > 1) {
                    loadBookCover(selection.getTopArts().get(1).getCoverUrl(), mBookCover2);
                } else {
                    GlideApp.with(mView.getContext()).clear(mBookCover2);
                }

                if (selection.getTopArts().size() > 0) {
                    loadBookCover(selection.getTopArts().get(0).getCoverUrl(), mBookCover3);
                } else {
                    GlideApp.with(mView.getContext()).clear(mBookCover3);
                }

                // The listener is replaced on every build so it opens the selection currently
                // bound; the cast requires the context to be a BaseActivity.
                mView.findViewById(R.id.selection_layout).setOnClickListener(v -> {
                    AnalyticsHelper.getInstance(mContext)
                            .trackThematicCollectionTap(String.valueOf(selection.getId()));

                    HeaderPlaceholderFragment fragment;
                    fragment = HeaderPlaceholderFragment.
                            newInstance(selection, mContext.getResources());
                    ((BaseActivity)mContext).pushFragment(fragment);
                    AnalyticsHelper.getInstance(mContext).trackOpenedSelection(selection);

                });
                mTitle.setText(selection.getTitle());
                // The plural pattern is fetched without arguments, lowercased, and then formatted
                // with the count, so the plural form is chosen by arts count and only the pattern
                // text is lowercased.
                mBooksCount.setText(String.format(
                        mContext.getResources().getQuantityString(R.plurals.book_sequence, selection.getArtsCount())
                                .toLowerCase(), selection.getArtsCount()));
            }

            /**
             * Shows a solid placeholder color while loading, then cross-fades to the cover fitted
             * inside the view.
             */
            private void loadBookCover(String url, ImageView imageView) {
                GlideApp
                        .with(mView.getContext())
                        .load(url)
                        .transition(new DrawableTransitionOptions()
                                .crossFade())
                        .fitCenter()
                        .placeholder(R.color.book_card_view_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);
            }
        }
    }
}
