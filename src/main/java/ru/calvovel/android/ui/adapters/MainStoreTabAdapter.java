/*
 * Drives a vertical RecyclerView of catalogue rows, where every row in mContent is a Pair of an
 * int (a string resource id, a genre id or the DUMMY_GENRE_LIST sentinel) and a
 * MainTabContentType. getItemViewType maps the type to a holder kind, onCreateViewHolder inflates
 * that holder, and onBindViewHolder fills it from state kept on the adapter: banners, selection
 * blocks, the four-book block, stories and the genre catalogue. Callers build rows with addContent
 * and addGenresContent, then use the setters, which notify only the affected positions. Nested
 * horizontal lists report their scroll state through LayoutObserver callbacks into
 * nestedRecyclersPositions, and it is restored when a row binds. Rows whose list loads empty are
 * removed and their id goes into emptyGenres, which the more-genres button then skips.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.Banner;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.models.BooksRequestSortOrder;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.Story;
import ru.calvovel.android.network.catalit.BannerManager;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.network.catalit.LTOffersManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTMainTabBookListAdapter;
import ru.calvovel.android.ui.adapters.holders.mainTab.BaseBookListViewHolder;
import ru.calvovel.android.ui.adapters.holders.mainTab.BestOfMonthViewHolder;
import ru.calvovel.android.ui.adapters.holders.mainTab.ThematicSelectionsViewHolder;
import ru.calvovel.android.ui.fragments.EditorsChoiceListFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.ui.fragments.NewBooksListFragment;
import ru.calvovel.android.ui.fragments.PopularBooksListFragment;
import ru.calvovel.android.ui.fragments.RecommendBooksListFragment;
import ru.calvovel.android.ui.fragments.SoonInMarketBooksListForMainFragment;
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock;
import ru.calvovel.android.ui.views.BannersView;
import ru.calvovel.android.ui.views.ClickResponsibleImageView;
import ru.calvovel.android.ui.views.FourBookBannerViewHolder;
import ru.calvovel.android.ui.views.MegafonOfferViewHolder;
import ru.calvovel.android.utils.LTFirstPurchaseDiscountHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

/**
 * Adapter for Store Fragment
 */
public class MainStoreTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Collection id that BookListViewHolder requests, sorted by popularity, for the SOON_IN_MARKET
     * row.
     */
    public static final long PREORDER_COLLECTION_ID = 18;
    /**
     * Caps on how many books a row reports through BobtailList: 16 for the popular, new, editors'
     * and soon-in-market rows, and 20 (BOOKS_LIMIT_ANOTHER) for the recommendation and genre rows.
     */
    private static final int BOOKS_LIMIT = 16;
    private static final int BOOKS_LIMIT_ANOTHER = 20;
    /**
     * Set as the tag of the stories row's itemView in onCreateViewHolder, so code that holds only
     * views can find that row by tag.
     */
    public static final String STORY_VIEW_HOLDER_TAG = "MainStoreTabAdapter.StoryViewHolder";
    Context mContext;
    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; they must stay distinct, or a holder would be cast to the wrong class on
     * bind.
     */
    private static final int GENRE_MORE_BUTTON_TYPE = 5;
    private static final int THEMATIC_SELECTION_TYPE = 7;
    private static final int BEST_IN_MONTH_SELECTION_TYPE = 6;
    private static final int GENRE_LIST_TYPE = 4;
    private static final int HEADER_BANNER_TYPE = 2;
    private static final int FOUR_BOOK_OFFER_BANNER_TYPE = 3;
    public static final int BASE_BOOK_LIST_TYPE = 1;
    /**
     * Sentinel used as the first member of a GENRE_LIST row while genres are still loading; such a
     * row binds only a loading state, and addGenresContent strips it before it inserts the real
     * genre rows.
     */
    public static final int DUMMY_GENRE_LIST = -215906;
    private static final int MEGAFON_OFFER_TYPE = 10;
    private static final int STORIES_TYPE = 11;
    public static final int LISTEN_BANNER_TYPE = 9;

    /**
     * Saved LayoutManager states of nested horizontal lists. The key is the content type's
     * hashCode, plus the genre's index for genre rows. Holders write to it through their
     * LayoutObserver and onBindViewHolder reads it back, so a recycled holder restores the scroll
     * offset of the row it now shows. Enum hashCodes are identity based, so the keys mean
     * something only within the running process.
     */
    public Map<Integer, Parcelable> nestedRecyclersPositions = new HashMap<>();
    /**
     * Genre catalogue that genre rows look up by id; the inner genre holders and the more button
     * read it directly, so it must be set before genre rows bind.
     */
    List<Genre> mGenres;

    int position = 0;

    private StoryClickItemListener storyClickItemListener;
    /**
     * A new instance is made each time a stories holder is created; setStories checks it for null
     * to decide between inserting the stories row and rebinding it.
     */
    public StoriesAdapter storiesAdapter;
    private ArrayList<Story> stories = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();
    /**
     * Ids of rows removed because their list loaded empty; the more-genres button skips genres in
     * this set. setGenres and setBanners clear it.
     */
    private Set<Long> emptyGenres = new HashSet<>();
    /**
     * Ordered row model whose indices are adapter positions, so every structural change must be
     * followed by the matching notify call.
     */
    private ArrayList<Pair<Integer, MainTabContentType>> mContent = new ArrayList<>();
    private MainBlock.BestInMonthSelection bestInMonthSelections;
    private MainBlock.ThematicSelection thematicSelections;
    private MainBlock.FourBooksBanner fourBookBanner;

    private static final float SIZE_HEBREW_TITLE = 18;


    /**
     * Banners are read from BannerManager at construction, so the header row has data even before
     * setBanners is called.
     */
    public MainStoreTabAdapter(StoryClickItemListener storyClickItemListener) {
        this.storyClickItemListener = storyClickItemListener;
        this.banners = BannerManager.getBanners();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept for the genre holders' layout managers and analytics calls; it is null until the
        // adapter is attached.
        mContext = recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any viewType that no branch handles; getItemViewType returns only codes
        // that are handled here.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == BASE_BOOK_LIST_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_tab_book_list, parent, false);
            // The callback stores the nested list's saved state under the key the holder reports,
            // and onBindViewHolder reads it back.
            viewHolder = new BookListViewHolder(view, (scrollPosition, hashCode) -> nestedRecyclersPositions.put(hashCode, scrollPosition));

        } else if (viewType == HEADER_BANNER_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banners_view, parent, false);
            viewHolder =  new HeaderBannerViewHolder(view);

        } else if (viewType == FOUR_BOOK_OFFER_BANNER_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.four_book_offer_layout, parent, false);
            viewHolder =  new FourBookBannerViewHolder(view);

        } else if (viewType == MEGAFON_OFFER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_banner_subscription_main_tab, parent, false);
            // The holder's callback runs notifyDataSetChanged, which rebinds every row, not only
            // this one.
            viewHolder = new MegafonOfferViewHolder(view, integer -> {
                        notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
            );
        } else if (viewType == GENRE_LIST_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_tab_genre_list, parent, false);
            viewHolder = new MainStoreTabAdapter.GenreListViewHolder(view, (scrollPosition, hashCode) -> nestedRecyclersPositions.put(hashCode, scrollPosition));

        } else if (viewType == GENRE_MORE_BUTTON_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_spoiler, parent, false);
            viewHolder = new MainStoreTabAdapter.GenreListMoreButtonViewHolder(view);

        } else if (viewType == BEST_IN_MONTH_SELECTION_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_selections, parent, false);
            viewHolder = new BestOfMonthViewHolder(view);

        } else if (viewType == THEMATIC_SELECTION_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_topic_selections, parent, false);
            viewHolder = new ThematicSelectionsViewHolder(view, (scrollPosition, hashCode) -> nestedRecyclersPositions.put(hashCode, scrollPosition));

        } else if (viewType == LISTEN_BANNER_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_banner, parent, false);
            viewHolder = new ListenBanner(view);

        } else if (viewType == STORIES_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_main_store_tab_stories, parent, false);
            // The stories row's root view is itself the horizontal RecyclerView. A fresh
            // StoriesAdapter that shares this adapter's stories list is attached here. The nested
            // list's item animator is passed in so that taps can be ignored while it animates.
            viewHolder = new StoriesBanner(view);
            ((StoriesBanner) viewHolder).rvStories.addOnItemTouchListener
                    (UiUtils.getBlockingChangeScreenListener(false));
            storiesAdapter = new StoriesAdapter(stories, storyClickItemListener, ((StoriesBanner) viewHolder).rvStories.getItemAnimator());
            ((StoriesBanner) viewHolder).rvStories.setNestedScrollingEnabled(false);
            ((StoriesBanner) viewHolder).rvStories.setAdapter(storiesAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            ((StoriesBanner) viewHolder).rvStories.setLayoutManager(linearLayoutManager);
            viewHolder.itemView.setTag(STORY_VIEW_HOLDER_TAG);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Binding branches on the same codes as creation, and each branch casts the holder to the
        // class created for that code.
        int viewType = getItemViewType(position);
        if (viewType == BASE_BOOK_LIST_TYPE) {

            BookListViewHolder holderType = (BookListViewHolder) holder;

            holderType.build(mContent.get(position));
            // Restores the saved scroll state under this row's type hashCode; a null lookup means
            // nothing was saved yet.
            holderType.setLayoutManagerState(this.nestedRecyclersPositions.get(mContent.get(position).second.hashCode()));

            final MainTabContentType type = mContent.get(position).second;
            final Integer id = mContent.get(position).first;

            // The type and id are captured by value, so a later empty load removes this exact row
            // even if its position has shifted since binding.
            holderType.setOnEmptyBookListListener(() -> removeItem(type, id));

        } else if (viewType == THEMATIC_SELECTION_TYPE) {
            ThematicSelectionsViewHolder holderType = (ThematicSelectionsViewHolder) holder;
            holderType.setLayoutManagerState(this.nestedRecyclersPositions.get(mContent.get(position).second.hashCode()));
            holderType.onBind(thematicSelections);

        } else if (viewType == HEADER_BANNER_TYPE) {

            ((HeaderBannerViewHolder)holder).build(banners);

        } else if (viewType == GENRE_LIST_TYPE) {
            // A placeholder row has no genre behind it, so it only shows the loading view.
            if (mContent.get(position).first == DUMMY_GENRE_LIST) {
                ((GenreListViewHolder) holder).showLoading();
            } else {
                // A real genre row builds its list, attaches child-genre buttons, then restores
                // scroll state keyed by type hashCode plus the genre's index in mGenres. This is
                // the same key that the holder's scroll listener writes.
                final MainTabContentType type = mContent.get(position).second;
                final Integer id = mContent.get(position).first;
                ((GenreListViewHolder) holder).build(mContent.get(position));
                ((GenreListViewHolder) holder).setupTagsAndGenres();
                ((GenreListViewHolder) holder).setLayoutManagerState(this.nestedRecyclersPositions.get(mContent.get(position).second.hashCode() + ((GenreListViewHolder) holder).getGenrePosition()));

                ((GenreListViewHolder) holder).setOnEmptyBookListListener(() -> removeItem(type, id));
            }

        } else if (viewType == GENRE_MORE_BUTTON_TYPE) {

            ((GenreListMoreButtonViewHolder)holder).build(mContent.get(position), mContent);

        } else if (viewType == BEST_IN_MONTH_SELECTION_TYPE) {
            BestOfMonthViewHolder holderType = (BestOfMonthViewHolder) holder;
            holderType.setupWidth();
            holderType.onBind(bestInMonthSelections);

        } else if (viewType == FOUR_BOOK_OFFER_BANNER_TYPE) {
            FourBookBannerViewHolder holderType = (FourBookBannerViewHolder) holder;
            // Built lazily from the offers manager when setFourBookOffer has not run yet; later
            // binds reuse the cached block.
            if (fourBookBanner == null) fourBookBanner = new MainBlock.FourBooksBanner(LTOffersManager.getInstance().getFourBookOffer());
            holderType.onBind(fourBookBanner);

        } else if (viewType == MEGAFON_OFFER_TYPE) {
            ((MegafonOfferViewHolder) holder).onBind(new MainBlock.AnyBlock(1));
        }
        else if (viewType == LISTEN_BANNER_TYPE) {
            ((ListenBanner) holder).appBtn.setOnClickListener(v -> Utils.runRead(v.getContext()));

        } else if (viewType == STORIES_TYPE) {
            // When Utils.isRussianLang() is false the stories row is hidden, not removed, so its
            // slot in mContent and the positions after it are unchanged.
            if (!Utils.isRussianLang()) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes the first row whose type matches and whose first member equals the id, notifies that
     * position and records the id in emptyGenres. Example: with rows [HEADER_BANNER, (12,
     * GENRE_LIST), (13, GENRE_LIST)], removeItem(GENRE_LIST, 13) removes index 2 and adds 13 to
     * the set. If no row matches, nothing changes. The method is synchronized on the adapter.
     */
    synchronized private void removeItem(MainTabContentType type, Integer genreId) {
        for (int i = 0; i < mContent.size(); i++) {
            Pair<Integer, MainTabContentType> item = mContent.get(i);
            if (item.second == type && item.first.equals(genreId)) {
                mContent.remove(i);
                notifyItemRemoved(i);
                emptyGenres.add((long) item.first);
                break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Derived from Pair.hashCode, which combines both members, so two rows holding equal pairs
        // get equal ids.
        return mContent.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {

        // Several list types share one holder kind. Types not listed, such as SOON_IN_MARKET,
        // reach the final return and also become book-list rows, which
        // BookListViewHolder.getBookList handles.
        MainTabContentType mType = mContent.get(position).second;
        switch (mType) {
            case POPULAR_BOOK_LIST:
            case EDITORS_CHOICE:
            case RECOMMENDATIONS_BOOK_LIST:
            case NEW_BOOKS:
            case EDITORS_AUDIO_CHOICE:
            case NEW_AUDIO_BOOKS:
            case RECOMMENDATION_AUDIO_BOOK_LIST:
            case POPULAR_AUDIO_LIST:
                return BASE_BOOK_LIST_TYPE;
            case HEADER_BANNER:
                return HEADER_BANNER_TYPE;
            case FOUR_BOOK_OFFER_BANNER:
                return FOUR_BOOK_OFFER_BANNER_TYPE;
            case LISTEN_BANNER:
                return LISTEN_BANNER_TYPE;
            case MEGAFON_OFFER:
                return MEGAFON_OFFER_TYPE;
            case GENRE_LIST:
            case GENRE_AUDIO_LIST:
                return GENRE_LIST_TYPE;
            case MORE_GENRE_BUTTON:
                return GENRE_MORE_BUTTON_TYPE;
            case BEST_IN_MONTH_SELECTION:
                return BEST_IN_MONTH_SELECTION_TYPE;
            case THEMATIC_SELECTION:
                return THEMATIC_SELECTION_TYPE;
            case STORIES:
                return STORIES_TYPE;
        }

        return BASE_BOOK_LIST_TYPE;
    }

    @Override
    public int getItemCount() {
        // Guards against a null mContent and reports zero rows in that case.
        return mContent != null ? mContent.size() : 0;
    }

    /**
     * Index of the first four-book banner row, or -1 when there is none; addGenresContent uses it
     * as the insertion anchor.
     */
    private int getFourBookBannerPosition(){
        for (Pair<Integer, MainTabContentType> content :
                mContent) {
            if (content.second == MainTabContentType.FOUR_BOOK_OFFER_BANNER) {
                return mContent.indexOf(content);
            }
        }
        return -1;
    }

    /**
     * Appends without any notify call, so callers must add rows before the list shows them or
     * notify on their own.
     */
    public void addContent(Pair<Integer, MainTabContentType> content) {
        mContent.add(content);
    }

    /**
     * Replaces placeholder genre rows with real ones, placing them just after the four-book banner
     * when one exists.
     */
    public void addGenresContent(@NonNull ArrayList<Pair<Integer, MainTabContentType>> genresContent) {

        // Walks backwards so that removing an entry does not shift indices not yet checked.
        for (int i = mContent.size() - 1; i >= 0; --i) {
            if (mContent.get(i).first == DUMMY_GENRE_LIST || mContent.get(i).first == GENRE_LIST_TYPE || mContent.get(i).first == GENRE_MORE_BUTTON_TYPE) {
                mContent.remove(i);
            }
        }

        // return -1 if there is no banner
        int position = getFourBookBannerPosition();

        // check whether the genres content is for audiobooks
        boolean isAudioBooksHasCollection = genresContent.size() > 0 && genresContent.get(0).second == MainTabContentType.GENRE_AUDIO_LIST;

        // Example: with no banner, book genres and 6 rows, the insert goes to index 5, before the
        // last row; audio genres are appended at 6; with the banner at index 3, the insert goes to
        // index 4.
        int addPosition = position == -1
                ? mContent.size() - (isAudioBooksHasCollection ? 0 : 1)
                : position + 1;
        mContent.addAll(addPosition, genresContent);

        // The change range starts at the banner's next index, or at the last index when there is
        // no banner, and spans as many rows as were inserted.
        notifyItemRangeChanged(position == -1 ? mContent.size()-1 : position + 1, genresContent.size());
    }

    /**
     * Replacing the catalogue also clears emptyGenres, so genres that once loaded empty are
     * offered again by the more button.
     */
    public void setGenres(List<Genre> genres) {
        emptyGenres.clear();
        mGenres = genres;
    }

    public boolean hasGenres() {
        return mGenres != null && mGenres.size() > 0;
    }

    /**
     * Replaces the cached block, so the next bind shows the new offer, then rebinds only the first
     * four-book row.
     */
    public void setFourBookOffer(FourBookOffer fourBookOffer) {
        fourBookBanner = new MainBlock.FourBooksBanner(fourBookOffer);

        for (Pair<Integer, MainTabContentType> content :
                mContent) {
            if (content.second == MainTabContentType.FOUR_BOOK_OFFER_BANNER) {
                notifyItemChanged(mContent.indexOf(content));
                break;
            }
        }
    }

    /**
     * Rebinds the first subscription-offer row; that holder is given a new AnyBlock(1) at bind
     * time rather than data stored here.
     */
    public void setMefagonOffer() {

        for (Pair<Integer, MainTabContentType> content :
                mContent) {
            if (content.second == MainTabContentType.MEGAFON_OFFER) {
                notifyItemChanged(mContent.indexOf(content));
                break;
            }
        }
    }

    /**
     * Runs only while either block is still null, so after both are built, later lists are
     * ignored. A selection that is both thematic and best-of-month goes to thematic only; a
     * selection that is neither is dropped.
     */
    public void addSelections(List<BookSelection> bookSelections) {
        if (bestInMonthSelections == null || thematicSelections == null) {
            List<BookSelection> thematicSelections = new ArrayList<>();
            List<BookSelection> bestInMonthSelections = new ArrayList<>();
            for (BookSelection selection : bookSelections) {
                if (selection.isThematic()) {
                    thematicSelections.add(selection);
                } else if (selection.isBestOfMonth()) {
                    bestInMonthSelections.add(selection);
                }
            }

            this.bestInMonthSelections = new MainBlock.BestInMonthSelection(bestInMonthSelections);
            this.thematicSelections = new MainBlock.ThematicSelection(thematicSelections);
        }
    }

    /**
     * Returns the live list held by the adapter.
     */
    public List<Story> getStories() {
        return stories;
    }

    /**
     * Swaps in the new list and pushes it to the stories adapter, if one exists. Then, on the
     * change from no stories to some, it makes the stories row appear.
     */
    public void setStories(ArrayList<Story> stories) {
        int previousStoriesCount = (this.stories == null) ? 0 : this.stories.size();
        this.stories = stories;

        if (storiesAdapter != null) {
            storiesAdapter.setStories(stories);
        }

        if (previousStoriesCount == 0 && stories.size() != 0) {
            int targetIndex;
            // The row goes after a leading header banner and a following offer. Example: rows
            // [HEADER_BANNER, MEGAFON_OFFER, …] give index 2, rows [HEADER_BANNER, …] give 1, and
            // anything else gives 0.
            if (mContent.size() > 2 && mContent.get(1).second == MainTabContentType.MEGAFON_OFFER) {
                targetIndex = 2;
            } else if (mContent.size() > 1 && mContent.get(0).second == MainTabContentType.HEADER_BANNER) {
                targetIndex = 1;
            } else targetIndex = 0;

            // With no stories holder created yet, the row is inserted into mContent. When a holder
            // already exists, the row is taken to be present, and the target index is only
            // rebound.
            if (storiesAdapter == null) {
                mContent.add(targetIndex, new Pair<>(R.string.non_transaltable_stories_banner, MainTabContentType.STORIES));
                notifyItemInserted(targetIndex);
            } else {
                notifyItemChanged(targetIndex);
            }
        }
    }

    /**
     * Stores the new banners and clears emptyGenres. It then removes the first header row if the
     * list is null or empty, or rebinds that row otherwise.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        emptyGenres.clear();

        Iterator<Pair<Integer, MainTabContentType>> i = mContent.iterator();
        while (i.hasNext()) {
            Pair<Integer, MainTabContentType> item = i.next();
            if (item.second == MainTabContentType.HEADER_BANNER) {
                if (banners == null || banners.size() == 0) {
                    // The index is taken before i.remove(), because indexOf after removal would no
                    // longer find the item.
                    notifyItemRemoved(mContent.indexOf(item));
                    i.remove();
                } else {
                    notifyItemChanged(mContent.indexOf(item));
                }
                break;
            }
        }
    }

    /**
     * Row kinds for mContent. Values that getItemViewType does not list explicitly fall back to
     * the book-list holder.
     */
    public enum MainTabContentType {
        HEADER_BANNER,
        FOUR_BOOK_OFFER_BANNER,
        LISTEN_BANNER,
        POPULAR_BOOK_LIST,
        POPULAR_AUDIO_LIST,
        EDITORS_CHOICE,
        EDITORS_AUDIO_CHOICE,
        RECOMMENDATIONS_BOOK_LIST,
        RECOMMENDATION_AUDIO_BOOK_LIST,
        NEW_BOOKS,
        NEW_AUDIO_BOOKS,
        SOON_IN_MARKET,
        GENRE_LIST,
        GENRE_AUDIO_LIST,
        MORE_GENRE_BUTTON,
        BEST_IN_MONTH_SELECTION,
        THEMATIC_SELECTION,
        OFFER,
        ANOTHER_AUTHOR_BOOKS,
        POSTPONED,
        RELATED_BOOKS,
        NOT_READ_BOOKS,
        MEGAFON_OFFER,
        STORIES
    }

    /**
     * Book-list row that picks its source list from the row type, caps it with BobtailList and
     * removes its own row when the list loads empty.
     */
    public static class BookListViewHolder extends BaseBookListViewHolder {
        TextView title;
        private OnEmptyBookListListener onEmptyBookListListener;

        /**
         * This constructor keeps the inflated view sizes and leaves the empty-list listener unset.
         */
        public BookListViewHolder(boolean isNeedResizable, View itemView, LayoutObserver layoutObserver) {
            super(isNeedResizable, itemView, layoutObserver);
            title = itemView.findViewById(R.id.book_list_name);
            this.onEmptyBookListListener = null;
        }

        public BookListViewHolder(View itemView, LayoutObserver layoutObserver) {
            super(true, itemView, layoutObserver);
            title = itemView.findViewById(R.id.book_list_name);

            Resources res = itemView.getResources();

            // The load and error views get the cut card height. The all-books tile gets the full
            // card height minus the rating bar height and the author and book title heights and
            // top margins, and its own width.
            mLoadView.getLayoutParams().height = Math.round(res.getDimension(R.dimen.resizable_card_main_tab_cut_height));
            mErrorView.getLayoutParams().height = Math.round(res.getDimension(R.dimen.resizable_card_main_tab_cut_height));
            mAllBooksView.getLayoutParams().height = Math.round(
                                                        res.getDimension(R.dimen.resizable_card_main_tab_height)
                                                        - res.getDimension(R.dimen.resizable_card_rating_bar_height)

                                                        - res.getDimension(R.dimen.resizable_card_author_title_margin_top)
                                                        - res.getDimension(R.dimen.resizable_card_book_title_margin_top)

                                                        - res.getDimension(R.dimen.resizable_card_author_title_height)
                                                        - res.getDimension(R.dimen.resizable_card_book_title_height)
            );
            mAllBooksView.getLayoutParams().width = Math.round(
                    res.getDimension(R.dimen.resizable_card_main_tab_all_books_width));
        }


        public void setOnEmptyBookListListener(OnEmptyBookListListener onEmptyBookListListener) {
            this.onEmptyBookListListener = onEmptyBookListListener;
        }

        @Override
        protected LTBookList getBookList() {
            LTBookListManager bookListManager = LTBookListManager.getInstance();
            // Each type selects a manager list. Book variants pass the app's aType, and audio
            // variants pass the fixed value 2. A type not listed leaves mBooks as it was.
            switch (mInfo.second) {
                // top books
                case POPULAR_BOOK_LIST:
                    mBooks = new BobtailList(bookListManager.getPopularBooks(LitresApp.getATypeForApp()), BOOKS_LIMIT);
                    break;
                case POPULAR_AUDIO_LIST:
                    mBooks = new BobtailList(bookListManager.getPopularBooks(2), BOOKS_LIMIT);
                    break;
                case NEW_BOOKS:
                    mBooks = new BobtailList(bookListManager.getRecentBooks(LitresApp.getATypeForApp()), BOOKS_LIMIT);
                    break;
                case NEW_AUDIO_BOOKS:
                    mBooks = new BobtailList(bookListManager.getRecentBooks(2), BOOKS_LIMIT);
                    break;

                case EDITORS_CHOICE:
                    mBooks = new BobtailList(bookListManager.getInterestingBooks(LitresApp.getATypeForApp()), BOOKS_LIMIT);
                    break;

                case EDITORS_AUDIO_CHOICE:
                    mBooks = new BobtailList(bookListManager.getInterestingBooks(2), BOOKS_LIMIT);
                    break;

                case RECOMMENDATIONS_BOOK_LIST:
                    mBooks = new BobtailList(bookListManager.getRecommendBookList(LitresApp.getATypeForApp()), BOOKS_LIMIT_ANOTHER);
                    break;

                case RECOMMENDATION_AUDIO_BOOK_LIST:
                    mBooks = new BobtailList(bookListManager.getRecommendBookList(2), BOOKS_LIMIT_ANOTHER);
                    break;
                case SOON_IN_MARKET:
                    mBooks = new BobtailList(bookListManager.getBookCollection(PREORDER_COLLECTION_ID, BooksRequestSortOrder.POP), BOOKS_LIMIT);
                    break;
            }

            return mBooks;
        }

        @Override
        public void didLoadMoreBooks(BooksResponse response) {
            // The parent runs first. The row reports itself empty only when the held list and the
            // response are both empty and a listener has been set.
            super.didLoadMoreBooks(response);

            // check empty list
            if (mBooks.size() == 0 && response.getBooks().size() == 0 && onEmptyBookListListener != null) {
                onEmptyBookListListener.onEmptyBookList();
            }
        }

        @Override
        public void build(Pair<Integer, MainTabContentType> info) {
            super.build(info);
            // first holds a string resource id for these rows, and it is passed on as the list
            // name.
            mAdapter.setListName(getListName(mInfo.first));
            if (Utils.isHebrewLang()) {
                title.setTextSize(SIZE_HEBREW_TITLE);
            }
        }

        @Override
        protected View.OnClickListener getFullCollectionListener() {
            // Popular and new lists navigate to built-in screens. The other types push a
            // FullScreenPlaceholderFragment for the class chosen below, with its aType or the
            // value 2 in the bundle. Nothing happens unless the current activity is a
            // MainActivity.
            return view -> {
                AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
                Bundle bundle = new Bundle();
                Class fragmentClass = null;

                if (currentActivity != null && currentActivity instanceof MainActivity) {

                    if (mInfo.second == MainTabContentType.POPULAR_BOOK_LIST) {
                        ((MainActivity) currentActivity).navigateToScreen(MainActivity.Screen.POPULAR);
                    } else if (mInfo.second == MainTabContentType.NEW_BOOKS) {
                        ((MainActivity) currentActivity).navigateToScreen(MainActivity.Screen.NEWEST);
                    } else if(mInfo.second == MainTabContentType.EDITORS_CHOICE
                            || mInfo.second == MainTabContentType.EDITORS_AUDIO_CHOICE){
                        fragmentClass = EditorsChoiceListFragment.class;
                        bundle.putInt("ARG_EDITORS_CHOICE_LIST_FRAGMENT_A_TYPE", (mInfo.second == MainTabContentType.EDITORS_CHOICE)
                                ? LitresApp.getATypeForApp() : 2);
                    } else if (mInfo.second == MainTabContentType.POPULAR_AUDIO_LIST) {
                        fragmentClass = PopularBooksListFragment.class;
                        bundle.putInt("ARG_POPULAR_BOOKS_LIST_FRAGMENT", 2);
                    } else if (mInfo.second == MainTabContentType.NEW_AUDIO_BOOKS) {
                        fragmentClass = NewBooksListFragment.class;
                        bundle.putInt("ARG_NEW_BOOKS_LIST_FRAGMENT_A_TYPE", 2);
                    } else if (mInfo.second == MainTabContentType.RECOMMENDATION_AUDIO_BOOK_LIST
                            || mInfo.second == MainTabContentType.RECOMMENDATIONS_BOOK_LIST) {
                        fragmentClass = RecommendBooksListFragment.class;
                        bundle.putInt("ARG_RECOMMEND_BOOKS_LIST_FRAGMENT_A_TYPE",
                                (mInfo.second == MainTabContentType.RECOMMENDATIONS_BOOK_LIST)
                                        ? LitresApp.getATypeForApp() : 2);
                    } else if (mInfo.second == MainTabContentType.SOON_IN_MARKET) {
                        fragmentClass = SoonInMarketBooksListForMainFragment.class;
                    }
                    // The tap is tracked for every type while in MainActivity, including popular
                    // and new, which navigate instead of pushing a fragment.
                    AnalyticsHelper.getInstance(LitresApp.getInstance()).trackTapFullList(LitresApp.getInstance().getResources().getString(mInfo.first));
                    if (fragmentClass != null) {
                        FullScreenPlaceholderFragment fr = FullScreenPlaceholderFragment.newInstance(
                                fragmentClass, bundle, R.drawable.ic_ab_back,
                                mView.getContext().getResources().getString(mInfo.first));
                        ((BaseActivity) currentActivity).pushFragment(fr);
                    }

                }
            };
        }
    }

    /**
     * Wraps a mutable book list and caps only the size it reports; indexed reads, loading and
     * delegates pass straight through to the wrapped list. Example: with 40 loaded books and limit
     * 16, size() returns 16; with 5 books it returns 5.
     */
    public static final class BobtailList implements LTMutableBookList {

        private final LTMutableBookList mBooks;
        private final int mBookslimit;

        /**
         * Private, so only this file creates capped lists.
         */
        private BobtailList(LTMutableBookList books, int limit) {
            mBooks = books;
            mBookslimit = limit;
        }

        @Override
        public void addDelegate(LTBookList.Delegate delegate) {
            mBooks.addDelegate(delegate);
        }

        @Override
        public void removeDelegate(LTBookList.Delegate delegate) {
            mBooks.removeDelegate(delegate);
        }

        @Override
        public void removeAllDelegates() {
            mBooks.removeAllDelegates();
        }

        @Override
        public int size() {
            return Math.min(mBookslimit, mBooks.size());
        }

        @Override
        public BookMainInfo bookAtIndex(int index) {
            return mBooks.bookAtIndex(index);
        }

        @Override
        public long bookIdAtIndex(int index) {
            return mBooks.bookIdAtIndex(index);
        }

        @Override
        public boolean isLoading() {
            return mBooks.isLoading();
        }

        @Override
        public void refresh(boolean reset) {
            mBooks.refresh(reset);
        }

        @Override
        public void unsubscribeFromEvents() {
            mBooks.unsubscribeFromEvents();
        }

        @Override
        public void clear() {
            mBooks.clear();
        }

        @Override
        public boolean canLoadMore() {
            return mBooks.canLoadMore();
        }

        @Override
        public void loadMoreBooks(int limit) {
            mBooks.loadMoreBooks(limit);
        }

        @Override
        public long lastReloadTime() {
            return mBooks.lastReloadTime();
        }
    }

    /**
     * Interface to work with {@link BookListViewHolder}.
     */
    public interface OnEmptyBookListListener {

        /**
         * Called when loaded list of books for any genre is empty and this genre should be removed from list
         */
        void onEmptyBookList();
    }

    public interface GenreState {
        void expandStateChanged(Integer genreId, Boolean expanded);
    }

    /**
     * Genre row that resolves its genre through mInfo.first in the outer mGenres. It is an inner
     * class so it can read mGenres, mContext and emptyGenres.
     */
    private class GenreListViewHolder extends BaseBookListViewHolder {

        private static final int TAB_POSITION_FOR_CLICK_MORE_GENRES = 0;

        RecyclerView mGenresRecycler;
        private OnEmptyBookListListener onEmptyBookListListener;

        GenreListViewHolder(View view, LayoutObserver layoutObserver) {
            super(true, view, layoutObserver);
            mView = view;
            mTitleTV = (TextView) view.findViewById(R.id.book_list_name);
            mGenresRecycler = (RecyclerView) view.findViewById(R.id.ll_genres_and_tags);

            Resources res = view.getContext().getResources();

            mLoadView.getLayoutParams().height = Math.round(res.getDimension(R.dimen.resizable_card_main_tab_cut_height));
            mErrorView.getLayoutParams().height = Math.round(res.getDimension(R.dimen.resizable_card_main_tab_cut_height));
            mAllBooksView.getLayoutParams().height = Math.round(
                            res.getDimension(R.dimen.resizable_card_main_tab_cut_height)
                           - res.getDimension(R.dimen.resizable_card_rating_bar_height)
            );

            // The listener starts unset; onBindViewHolder sets it for real genre rows only.
            this.onEmptyBookListListener = null;
        }

        @Override
        public void build(Pair<Integer, MainTabContentType> info) {
            super.build(info);
        }

        public void setOnEmptyBookListListener(OnEmptyBookListListener onEmptyBookListListener) {
            this.onEmptyBookListListener = onEmptyBookListListener;
        }

        @Override
        public LTMainTabBookListAdapter getAdapter() {
            // Starts from an empty book list with an empty name; the real list comes from
            // getBookList.
            return new LTMainTabBookListAdapter(this.getEmptyBookList(), "", false);
        }

        @Override
        protected RecyclerView.OnScrollListener getOnScrollListener() {
            return new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Saves state under the same type-hash-plus-genre-index key that
                    // onBindViewHolder reads.
                    observer.onLayoutChanged(
                            mRecycler.getLayoutManager().onSaveInstanceState(),
                            mInfo.second.hashCode()+ getGenrePosition()
                    );

                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: if there are 16 items, the last visible one is 13 and the
                    // visibleThreshold is 3, then 16 <= 16 and, when not loading, the all-books
                    // tile is added.
                    if (totalItemCount <= (lastVisibleItem + visibleThreshold)
                            && !isLoading()) {
                        addAllBooksView();
                    }
                }
            };
        }

        @Override
        protected void setupListTitle() {
            // The title comes from the genre found by id, or from the first genre when the id is
            // not found.
            mTitleTV.setText(mGenres.get(getGenrePosition()).getTitle());
        }

        @Override
        protected View.OnClickListener getFullCollectionListener() {

            return view -> {
                AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();

                // instanceof is false for a null activity, so with no current activity the tap
                // does nothing.
                if (currentActivity instanceof MainActivity) {
                    AnalyticsHelper.getInstance(mContext).trackTapToAllBooksFromGenre(
                            mGenres.get(getGenrePosition()).getTitle());

                    AnalyticsHelper.getInstance(mContext).trackTapMoreGenres();

                    // Audio genre rows open with aType 2; book genre rows use the app's aType.
                    int aType = (mInfo.second == MainTabContentType.GENRE_AUDIO_LIST)
                            ? 2
                            : LitresApp.getATypeForApp();

                    GenreBooksFragment fragment
                            = GenreBooksFragment.newInstance(mGenres.get(getGenrePosition()), aType);

                    ((BaseActivity) currentActivity).pushFragment(fragment);
                }
            };
        }

        @Override
        public void didLoadMoreBooks(BooksResponse response) {
            super.didLoadMoreBooks(response);
            if (mBooks.size() == 0 && response.getBooks().size() == 0 && onEmptyBookListListener != null) {
                onEmptyBookListListener.onEmptyBookList();
            }
        }

        /**
         * Shows a horizontal row of child-genre buttons when the genre has children. It only makes
         * the row visible when the adapter has items, and hides it when there are no children.
         */
        void setupTagsAndGenres() {

            final Genre groupGenre = mGenres.get(getGenrePosition());
            if (groupGenre.getChildren() != null && !groupGenre.getChildren().isEmpty()) {
                // buttons of the child genres
                RecyclerView.Adapter adapter = new MainStoreTabAdapterGenreListViewHolderClosure2(this, groupGenre);
                mGenresRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mGenresRecycler.setAdapter(adapter);

                if (adapter.getItemCount() > 0) {
                    mGenresRecycler.setVisibility(View.VISIBLE);
                }
            } else {
                mGenresRecycler.setVisibility(View.GONE);
            }
        }

        /**
         * Linear search of mGenres by id. It returns 0 when nothing matches, so an unknown id
         * falls back to the first genre. Example: ids [7, 12, 30] and first 12 give 1.
         */
        final int getGenrePosition() {
            int pos = 0;
            for (int i = 0; i < mGenres.size(); ++i) {
                if (mGenres.get(i).getId() == mInfo.first) {
                    pos = i;
                    break;
                }
            }

            return pos;
        }

        @Override
        protected LTBookList getBookList() {

            // Both branches request the genre sorted by popularity and capped at 20. Audio rows
            // pass aType 2.
            if (mInfo.second == MainTabContentType.GENRE_AUDIO_LIST) {
                mBooks = new BobtailList( LTBookListManager.getInstance().getGenreBooksWithSortOrder(
                        mGenres.get(getGenrePosition()),
                        2,
                        BooksRequestSortOrder.POP), BOOKS_LIMIT_ANOTHER);
            } else {
                mBooks = new BobtailList( LTBookListManager.getInstance().getGenreBooksWithSortOrder(
                        mGenres.get(getGenrePosition()),
                        LitresApp.getATypeForApp(),
                        BooksRequestSortOrder.POP), BOOKS_LIMIT_ANOTHER);
            }

            return mBooks;
        }

        class GenresViewHolder extends RecyclerView.ViewHolder {

            TextView mGenreTitleTv;

            public GenresViewHolder(View itemView) {
                super(itemView);
                mGenreTitleTv = itemView.findViewById(R.id.button);
            }
        }
    }

    /**
     * Row that, when tapped, reveals the next batch of genre rows and keeps itself at the end
     * while genres remain.
     */
    private class GenreListMoreButtonViewHolder extends RecyclerView.ViewHolder {

        public static final int GENTRES_BATCH = 5;

        View mView;
        Button mButton;

        public GenreListMoreButtonViewHolder(View itemView) {
            super(itemView);

            mView = itemView;
            mButton = (Button) itemView.findViewById(R.id.spoiler_button);
        }

        public void build(Pair<Integer, MainTabContentType> info, final ArrayList<Pair<Integer, MainTabContentType>> moreBtnContent) {
            // The label comes from the string resource id in info.first.
            mButton.setText(mView.getContext().getResources().getString(info.first));
            mButton.setOnClickListener(v -> {

                // Scans the live row list for the button's index, the number of genre rows and the
                // id of the last genre row.
                int genreCount = 0;
                int lastGenreId = -1;
                int moreButtonIndex = -1;
                for (int i = 0; i < moreBtnContent.size(); i++) {
                    if (moreBtnContent.get(i).second == MainTabContentType.MORE_GENRE_BUTTON) {
                        moreButtonIndex = i;
                    }
                    if (moreBtnContent.get(i).second == MainTabContentType.GENRE_LIST || moreBtnContent.get(i).second == MainTabContentType.GENRE_AUDIO_LIST) {
                        genreCount++;
                        lastGenreId = moreBtnContent.get(i).first;
                    }
                }

                // If every genre already has a row, the else branch simply removes the button.
                if (mGenres != null && mGenres.size() > genreCount) {
                    int lastPosition = 0;
                    for (int i = 0; i < mGenres.size(); i++) {
                        if (mGenres.get(i).getId() == lastGenreId) {
                            lastPosition = i;
                        }
                    }

                    // The button is removed first, so the new rows, plus a new button if needed,
                    // take its place at the same index.
                    moreBtnContent.remove(moreButtonIndex);

                    ArrayList<Pair<Integer, MainTabContentType>> moreGenresContent = new ArrayList<>();

                    boolean needOffer = true;
                    // Takes up to GENTRES_BATCH next genres after the last shown one, skipping ids
                    // in emptyGenres. Example: with 3 genre rows, the last at mGenres index 2 and
                    // mGenres size 6, indices 3, 4 and 5 are added; then index 6 runs past the
                    // end, needOffer turns false and no new button is added.
                    for (int i = genreCount; i < genreCount + GENTRES_BATCH; i++) {
                        do {
                            lastPosition++;
                        } while (lastPosition < mGenres.size() && emptyGenres.contains(mGenres.get(lastPosition).getId()));

                        if (lastPosition < mGenres.size()) {
                            moreGenresContent.add(new Pair<>((int) mGenres.get(lastPosition).getId(), MainTabContentType.GENRE_LIST));
                        } else {
                            needOffer = false;
                            break;
                        }
                    }

                    // A new button is added only when a full batch was found.
                    if (needOffer) {
                        moreGenresContent.add(new Pair<>(R.string.more_genres, MainTabContentType.MORE_GENRE_BUTTON));
                    }

                    moreBtnContent.addAll(moreButtonIndex, moreGenresContent);
                    notifyItemRangeChanged(moreButtonIndex, moreGenresContent.size());
                } else {

                    moreBtnContent.remove(moreButtonIndex);
                    notifyItemRemoved(moreButtonIndex);
                }
            });
        }
    }

    /**
     * Header row showing the banners carousel. It registers with the discount helper on creation,
     * so changes in discount state add or remove the first-purchase banner.
     */
    private class HeaderBannerViewHolder extends RecyclerView.ViewHolder implements LTFirstPurchaseDiscountHelper.Delegate{

        private BannersView mBannersView;

        public HeaderBannerViewHolder(View itemView) {
            super(itemView);
            mBannersView = (BannersView) itemView.findViewById(R.id.banners);

            LTFirstPurchaseDiscountHelper.getInstance().addDelegate(this);
        }

        public void build(List<Banner> banners) {

            AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
            // Banners bind only while MainActivity is current, because that activity is cast to
            // the interaction listener below.
            if (currentActivity == null || !(currentActivity instanceof MainActivity))
                return;

            LTBookListRecyclerAdapter.OnAdapterInteractionListener listener = (LTBookListRecyclerAdapter.OnAdapterInteractionListener) currentActivity;
            if (banners != null) {
                initBanners(banners, listener);
            } else {
                mBannersView.setVisibility(View.GONE);
            }
        }

        private void initBanners(List<Banner> banners, LTBookListRecyclerAdapter.OnAdapterInteractionListener listener) {

            // An empty list leaves the view's visibility unchanged; a null list is hidden by
            // build.
            if (banners.size() > 0) {
                if (mBannersView.getVisibility() != View.VISIBLE) {
                    mBannersView.setVisibility(View.VISIBLE);
                }

                mBannersView.initBannersVIew(banners, listener);
                LTFirstPurchaseDiscountHelper discountHeaper = LTFirstPurchaseDiscountHelper.getInstance();
                initFirstpurchaseBanner(discountHeaper.hasDiscount());
            }
        }

        /**
         * With a discount, the first-purchase banner is added; otherwise the banner with id "1" is
         * removed from the view.
         */
        private void initFirstpurchaseBanner(boolean hasDiscount) {
            if (mBannersView == null) return;

            if (hasDiscount) {
                mBannersView.addBanner(Banner.createFirstPurchaseBanner());
            } else {
                mBannersView.removeBanner("1");
            }
        }

        @Override
        public void discountNotActivate() {
            initFirstpurchaseBanner(false);
        }

        @Override
        public void discountHasDiscount() {
            initFirstpurchaseBanner(true);
        }

        @Override
        public void discountIsActiveNow() { }
    }

    /* ↘ Stories ↙ */

    public interface StoryClickItemListener {
        /**
         * Receives the tapped story, the image view it was tapped in and the group of stories to
         * show.
         */
        void onStoryItemClicked(Story story, View view, ArrayList<Story> storiesGroup);
    }

    /**
     * Holder whose root view is the horizontal stories list.
     */
    private static class StoriesBanner extends RecyclerView.ViewHolder {
        private RecyclerView rvStories;

        StoriesBanner(@NonNull View itemView) {
            super(itemView);

            rvStories = (RecyclerView) itemView;
        }
    }

    private static class StoryItemViewHolder extends RecyclerView.ViewHolder {
        ClickResponsibleImageView ivStoryItem;
        TextView tvTitle;

        public StoryItemViewHolder(View itemView) {
            super(itemView);
            ivStoryItem = itemView.findViewById(R.id.iv_list_story_item);
            tvTitle = itemView.findViewById(R.id.tv_title_story_item);
        }
    }

    /**
     * Horizontal stories list that groups stories by reviewed state on tap and updates through
     * DiffUtil.
     */
    public static class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int CLICK_CHANGE_SCALE_ANIMATION_DURATION = 100;

        private StoryClickItemListener storyClickItemListener;
        private ArrayList<Story> stories;
        private final RecyclerView.ItemAnimator itemAnimator;

        public StoriesAdapter(ArrayList<Story> stories, StoryClickItemListener storyClickItemListener, RecyclerView.ItemAnimator itemAnimator) {
            this.stories = stories;
            this.storyClickItemListener = storyClickItemListener;
            this.itemAnimator = itemAnimator;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_story, parent, false);
            return new StoryItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Uses the holder's adapter position rather than the bound position argument for the
            // list index.
            final int adapterPosition = holder.getAdapterPosition();

            if (stories.size() == 0)
              holder.itemView.setVisibility(View.GONE);
            else {
                holder.itemView.setVisibility(View.VISIBLE);

                final Story story = stories.get(adapterPosition);
                // An activated view marks a story that has not been reviewed yet.
                holder.itemView.setActivated(!story.isReviewed());

                // On API 21 and higher, the same string becomes the transition name and the tag,
                // so a story's view can be found and animated by story id.
                if (Build.VERSION.SDK_INT >= 21) {
                    holder.itemView.setTransitionName("story_item" + story.storyId);
                    holder.itemView.setTag("story_item" + story.storyId);
                }

                StoryItemViewHolder viewHolder = (StoryItemViewHolder) holder;
                final ImageView ivStoryItem = viewHolder.ivStoryItem;

                ivStoryItem.setOnClickListener(v -> {

                    // Taps are ignored while the list's item animator is running.
                    if (storyClickItemListener != null && !itemAnimator.isRunning()) {

                        ArrayList<Story> storiesGroup = new ArrayList<>();
                        // Tapping a reviewed story passes all stories; tapping an unreviewed one
                        // passes only the unreviewed stories, in list order.
                        if (story.isReviewed()) {
                            storiesGroup = new ArrayList<>(stories);
                        } else {
                            for (Story story1 : stories) {
                                if (!story1.isReviewed()) {
                                    storiesGroup.add(story1);
                                }
                            }
                        }
                        storyClickItemListener.onStoryItemClicked(story, ivStoryItem, storiesGroup);
                    }
                });

                // The title is set only when it is non-empty.
                if (!TextUtils.isEmpty(story.title)) {
                    viewHolder.tvTitle.setText(story.title);
                }

                // Glide loads the preview as a bitmap, center-cropped and then circle-cropped.
                GlideApp.with(holder.itemView.getContext())
                        .asBitmap()
                        .load(story.previewUrl)
                        .apply(new RequestOptions().centerCrop().circleCrop())
                        .into(viewHolder.ivStoryItem);
            }
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        public void setStories(ArrayList<Story> stories) {
            // The diff is computed before the old list is cleared, since the callback reads
            // this.stories and would see an empty list afterwards. The updates are dispatched only
            // after the copy.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StoriesDiffCallback(this.stories, stories));

            this.stories.clear();
            this.stories.addAll(stories);

            diffResult.dispatchUpdatesTo(this);
        }

        /**
         * Items match on storyId. Contents also compare the number of story elements and the
         * reviewed flag, so a change in reviewed state rebinds the item.
         */
        private class StoriesDiffCallback extends DiffUtil.Callback {

            private final List<Story> oldStories;
            private final List<Story> newStories;

            StoriesDiffCallback(List<Story> oldStories, List<Story> newStories) {
                this.oldStories = oldStories;
                this.newStories = newStories;
            }

            @Override
            public int getOldListSize() {
                return oldStories.size();
            }

            @Override
            public int getNewListSize() {
                return newStories.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Story oldStory = oldStories.get(oldItemPosition);
                Story newStory = newStories.get(newItemPosition);
                return oldStory.storyId.equals(newStory.storyId);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Story oldStory = oldStories.get(oldItemPosition);
                Story newStory = newStories.get(newItemPosition);
                return oldStory.storyId.equals(newStory.storyId)
                        && oldStory.storyElements.size() == newStory.storyElements.size()
                        && oldStory.isReviewed() == newStory.isReviewed();
            }
        }
    }

    /* ↑ Stories ↑ */

    private class ListenBanner extends RecyclerView.ViewHolder {
        /**
         * Button whose click calls Utils.runRead, wired in onBindViewHolder.
         */
        final View appBtn;

        public ListenBanner(View itemView) {
            super(itemView);
            appBtn = itemView.findViewById(R.id.btn_app);
        }
    }
}
