/*
 * Renders the main store tab from an ordered list of (Integer, MainTabContentType) pairs.
 * getItemViewType maps each pair's content type to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it from the same pair. The Integer is a
 * string resource id for book-list rows and the "more genres" button, a genre id for genre rows,
 * or DUMMY_GENRE_LIST for a loading placeholder. Nested horizontal lists report their scroll state
 * through LayoutObserver callbacks into nestedRecyclersPositions, which is read back on rebind.
 * Genre rows index into the genres list given to setGenres, and the more button pages in further
 * genre rows.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.models.Banner;
import ru.calvovel.android.models.BaseGenre;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.booklists.LtBookList;
import ru.calvovel.android.models.booklists.LtBookListManager;
import ru.calvovel.android.network.catalit.BannerManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.LtOffersManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTMainTabBookListAdapter;
import ru.calvovel.android.ui.adapters.holders.maintab.BaseBookListViewHolder;
import ru.calvovel.android.ui.dialogs.FourBookDialog;
import ru.calvovel.android.ui.fragments.EditorsChoiceListFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.ui.fragments.RecommendBooksListFragment;
import ru.calvovel.android.ui.fragments.SubGenresListFragment;
import ru.calvovel.android.ui.views.BannersView;
import ru.calvovel.android.ui.views.FourBookBannerViewHolder;
import ru.calvovel.android.utils.LtFirstPurchaseDiscountHelper;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.catalit.models.CatalitBooksRequestSortOrder;

public class MainStoreTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback carrying a row id and its new expanded flag.
     */
    public interface GenreState {
        public void expandStateChanged(Integer id, Boolean isExpanded);
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; each must stay distinct from the others.
     */
    protected static final int BASE_BOOK_LIST_TYPE = 1;
    /**
     * Cap passed to BobtailList for the popular, new and editors' choice rows.
     */
    private static final int BOOKS_LIMIT = 16;
    /**
     * Cap passed to BobtailList for the recommendations row and for each genre row.
     */
    private static final int BOOKS_LIMIT_ANOTHER = 20;
    private static final int HEADER_BANNER_TYPE = 2;
    private static final int FOUR_BOOK_OFFER_BANNER_TYPE = 3;
    private static final int GENRE_LIST_TYPE = 4;
    private static final int GENRE_MORE_BUTTON_TYPE = 5;
    public static final long PREORDER_COLLECTION_ID = 18;

    public static final int READ_BANNER_TYPE = 9;

    /**
     * Sentinel placed in a pair's first slot to mark a genre placeholder row; such a row carries
     * GENRE_LIST, so it binds as a genre row but only shows loading until addGenresContent or
     * removeDummyGenresPlaceHolders drops it.
     */
    public static final int DUMMY_GENRE_LIST = -215906;
    /**
     * Set in onAttachedToRecyclerView; GenreListViewHolder and the click and banner code read it,
     * so the adapter must be attached before those run.
     */
    private Context context;
    private List<Genre> genres;
    private FourBookOffer fourBookOffer;
    /**
     * Rows in display order; a row's index here is its adapter position.
     */
    private ArrayList<Pair<Integer, MainTabContentType>> content = new ArrayList<>();
    /**
     * Saved LayoutManager states of nested lists, keyed by the content type's hashCode for
     * book-list rows and by that hashCode plus the genre index for genre rows, so each genre row
     * restores its own scroll offset.
     */
    protected Map<Integer, Parcelable> nestedRecyclersPositions = new HashMap<>();
    int position = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the six values getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == BASE_BOOK_LIST_TYPE) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_tab_book_list, parent, false);
            viewHolder = new BookListViewHolder(parent.getContext(), view, (parcelable, id) -> {
                // Put replaces any earlier state under the same key; the previous value is not
                // used.
                Parcelable res = nestedRecyclersPositions.put(id, parcelable);
            });
        } else if (viewType == HEADER_BANNER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banners_view, parent, false);
            viewHolder = new HeaderBannerViewHolder((BannersView) view);
        } else if (viewType == FOUR_BOOK_OFFER_BANNER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.four_book_offer_layout, parent, false);
            viewHolder = new FourBookBannerViewHolder(view);
        } else if (viewType == GENRE_LIST_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_tab_genre_list, parent, false);
            viewHolder = new GenreListViewHolder(view, (parcelable, id) -> {
                Parcelable res = nestedRecyclersPositions.put(id, parcelable);
            });
        } else if (viewType == GENRE_MORE_BUTTON_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_spoiler, parent, false);
            viewHolder = new GenreListMoreButtonViewHolder(view);
        } else if (viewType == READ_BANNER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_banner, parent, false);
            viewHolder = new ReadBanner(view);
        }
        return viewHolder;
    }

    /**
     * Appends without notifying, so callers fill rows before the first layout or notify
     * themselves.
     */
    public void addContent(Pair<Integer, MainTabContentType> content) {
        this.content.add(content);
    }

    public void addGenresContent(ArrayList<Pair<Integer, MainTabContentType>> content) {
        // Walks backwards so removing a row does not shift indices not yet visited.
        for (int i = this.content.size() - 1; i >= 0; --i) {
            if (this.content.get(i).first == DUMMY_GENRE_LIST || this.content.get(i).first == GENRE_LIST_TYPE || this.content.get(i).first == GENRE_MORE_BUTTON_TYPE) {
                this.content.remove(i);
            }
        }
        // Inserts the new rows before the last remaining row, which stays last. Example: [HEADER,
        // POPULAR, dummy, READ] loses the dummy, becomes size 3, and the genre rows go in at index
        // 2, just before READ. After removal the list must hold at least one row, since index -1
        // makes addAll throw IndexOutOfBoundsException.
        this.content.addAll(this.content.size() - 1, content);
        notifyItemRangeChanged(this.content.size() - 1, content.size());

    }

    public void removeDummyGenresPlaceHolders() {
        // Removal goes through the iterator so the list is not modified under an active for-each,
        // which would throw ConcurrentModificationException; no change is notified here.
        Iterator<Pair<Integer, MainTabContentType>> it = this.content.iterator();

        while (it.hasNext()) {
            if (it.next().first == DUMMY_GENRE_LIST) {
                it.remove();
            }
        }
    }

    public void setGenres(List<Genre> list) {
        this.genres = list;
    }

    public boolean hasGenres() {
        // False for both a null and an empty list.
        return genres != null && genres.size() > 0;
    }

    public void setFourBookOffer(FourBookOffer offer) {
        // The stored offer takes precedence over LtOffersManager's offer when the banner binds.
        fourBookOffer = offer;

        // Only the first FOUR_BOOK_OFFER_BANNER row is refreshed; if none exists, nothing is
        // notified and a later bind picks up the offer.
        for (Pair<Integer, MainTabContentType> item : content) {
            if (item.second == MainTabContentType.FOUR_BOOK_OFFER_BANNER) {
                notifyItemChanged(content.indexOf(item));
                break;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Every holder and click handler that needs a Context takes it from here.
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == BASE_BOOK_LIST_TYPE) {
            BookListViewHolder bookListViewHolder = (BookListViewHolder) holder;
            bookListViewHolder.build(content.get(position));
            // Lookup yields null when this list never reported a state.
            bookListViewHolder.setLayoutManagerState(nestedRecyclersPositions.get(content.get(position).second.hashCode()));
        } else if (viewType == HEADER_BANNER_TYPE) {
            HeaderBannerViewHolder headerBannerViewHolder = (HeaderBannerViewHolder) holder;
            headerBannerViewHolder.build();
        } else if (viewType == GENRE_LIST_TYPE) {
            // Placeholder rows carry no real genre id, so they show loading instead of resolving a
            // genre.
            if (content.get(position).first == DUMMY_GENRE_LIST) {
                GenreListViewHolder dummy = (GenreListViewHolder) holder;
                dummy.showLoading();
            } else {
                GenreListViewHolder genreListViewHolder = (GenreListViewHolder) holder;
                genreListViewHolder.build(content.get(position));
                genreListViewHolder.setupTagsAndGenres();
                // Same key that GenreListViewHolder's scroll listener writes, so a rebound genre
                // row returns to its own offset.
                genreListViewHolder.setLayoutManagerState(nestedRecyclersPositions.get(content.get(position).second.hashCode() + genreListViewHolder.getGenrePosition()));
            }
        } else if (viewType == GENRE_MORE_BUTTON_TYPE) {
            GenreListMoreButtonViewHolder moreButtonViewHolder = (GenreListMoreButtonViewHolder) holder;
            moreButtonViewHolder.build(content.get(position));
        } else if (viewType == FOUR_BOOK_OFFER_BANNER_TYPE) {
            FourBookBannerViewHolder fourBookBannerViewHolder = (FourBookBannerViewHolder) holder;
            // Any FourBookDialog already showing is closed before a new one opens, so two never
            // stack.
            fourBookBannerViewHolder.setListener(() -> {

                if (LtDialogManager.getInstance().getCurrentDialog() instanceof FourBookDialog) {
                    LtDialogManager.getInstance().closeCurrentDialog();
                }

                LtDialogManager.getInstance().showDialog(FourBookDialog.newBuilder().build());
            });

            fourBookBannerViewHolder.build();

            // Falls back to the offer held by LtOffersManager until setFourBookOffer supplies a
            // non-null one.
            if(fourBookOffer == null) {
                fourBookBannerViewHolder.setOffer(LtOffersManager.getInstance().getFourBookOffer());
            }else{
                fourBookBannerViewHolder.setOffer(fourBookOffer);
            }

        } else if (viewType == READ_BANNER_TYPE) {
            ReadBanner readBanner = (ReadBanner) holder;
            // The read banner needs no data; binding only wires its button to Utils.runRead.
            readBanner.appBtn.setOnClickListener(view -> Utils.runRead(context));
        }
    }

    @Override
    public long getItemId(int position) {
        // Derived from the pair's hash, which combines both fields, so two equal pairs share an
        // id.
        return content.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        MainTabContentType contentType = content.get(position).second;

        // Content types without a case (OFFER, ANOTHER_AUTHOR_BOOKS, POSTPONED, RELATED_BOOKS,
        // NOT_LISTENED_BOOKS) fall to the book-list type, and BookListViewHolder.getBookList
        // throws IllegalStateException for them.
        switch (contentType) {
            case HEADER_BANNER:
                return HEADER_BANNER_TYPE;
            case POPULAR_BOOK_LIST:
            case EDITORS_CHOICE:
            case RECOMMENDATIONS_BOOK_LIST:
            case NEW_BOOKS:
                return BASE_BOOK_LIST_TYPE;
            case GENRE_LIST:
                return GENRE_LIST_TYPE;
            case MORE_GENRE_BUTTON:
                return GENRE_MORE_BUTTON_TYPE;
            case FOUR_BOOK_OFFER_BANNER:
                return FOUR_BOOK_OFFER_BANNER_TYPE;
            case READ_BANNER:
                return READ_BANNER_TYPE;
            default:
                return BASE_BOOK_LIST_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return content != null ? content.size() : 0;
    }

    // Delegates to the wrapped list but reports at most bookslimit books.
    public static final class BobtailList implements LtBookList {

        /**
         * Wrapped list; every call except size goes straight to it.
         */
        private final LtBookList books;
        private final int bookslimit;

        public BobtailList(LtBookList books, int bookslimit) {
            this.books = books;
            this.bookslimit = bookslimit;
        }

        @Override
        public void addDelegate(Delegate delegate) {
            books.addDelegate(delegate);
        }

        @Override
        public void removeDelegate(Delegate delegate) {
            books.removeDelegate(delegate);
        }

        @Override
        public void removeAllDelegates() {
            books.removeAllDelegates();
        }

        @Override
        public int size() {
            // Example: a wrapped list of 50 books with a limit of 16 reports 16, and one of 5
            // reports 5. Index-based calls are not checked against the limit, so callers keep to
            // size().
            return Math.min(bookslimit, books.size());
        }

        @Override
        public BookMainInfo bookAtIndex(int i) {
            return books.bookAtIndex(i);
        }

        @Override
        public int indexOfBook(long l) {
            return books.indexOfBook(l);
        }

        @Override
        public long bookIdAtIndex(int i) {
            return books.bookIdAtIndex(i);
        }

        @Override
        public boolean isLoading() {
            return books.isLoading();
        }

        @Override
        public void refresh(boolean b) {
            books.refresh(b);
        }

        @Override
        public void unsubscribeFromEvents() {
            books.unsubscribeFromEvents();
        }
    }

    /**
     * Row holding one horizontal book list for the popular, new, editors' choice or
     * recommendations type, with a "full collection" action for each.
     */
    public static class BookListViewHolder extends BaseBookListViewHolder {
        Context context;

        public BookListViewHolder(Context context, View itemView, LayoutObserver layoutObserver) {
            // Always asks the base holder for a divider; the second constructor lets the caller
            // choose.
            super(true, context, itemView, layoutObserver);

            this.context = context;
        }

        public BookListViewHolder(boolean addDivider, Context context, View itemView, LayoutObserver layoutObserver) {
            super(addDivider, context, itemView, layoutObserver);

            this.context = context;
        }

        @Override
        public void build(Pair<Integer, MainTabContentType> info) {
            super.build(info);

            // info.first is the row's title string resource, used here as the list name.
            adapter.setListName(getListName(this.info.first));
        }

        @Override
        protected LtBookList getBookList() {

            // Each supported type wraps its list from LtBookListManager in a BobtailList and
            // stores it in the inherited books field as well as returning it.
            switch (this.info.second) {
                case POPULAR_BOOK_LIST:
                    books = new BobtailList(LtBookListManager.getInstance().getPopularBooks(), BOOKS_LIMIT);
                    break;
                case NEW_BOOKS:
                    books = new BobtailList(LtBookListManager.getInstance().getRecentBooks(), BOOKS_LIMIT);
                    break;
                case EDITORS_CHOICE:
                    books = new BobtailList(LtBookListManager.getInstance().getInterestingBooks(), BOOKS_LIMIT);
                    break;
                case RECOMMENDATIONS_BOOK_LIST:
                    books = new BobtailList(LtBookListManager.getInstance().getRecommendBookListMainTab(), BOOKS_LIMIT_ANOTHER);
                    break;
                default:
                    throw new IllegalStateException("Wrong info second = " + this.info.second);
            }
            return books;
        }

        @Override
        protected View.OnClickListener getFullCollectionListener() {
            // Does nothing unless the current activity is a MainActivity. Popular and new lists
            // switch MainActivity's screen; editors' choice and recommendations open their list
            // fragment inside a FullScreenPlaceholderFragment with a back icon and the row title.
            return v -> {
                AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                if (activity == null || !(activity instanceof MainActivity)) {
                    return;
                }
                Class<?> fragmentClazz = null;
                if (info.second == MainTabContentType.POPULAR_BOOK_LIST) {
                    ((MainActivity) activity).navigateToScreen(MainActivity.Screen.POPULAR);
                } else if (info.second == MainTabContentType.NEW_BOOKS) {
                    ((MainActivity) activity).navigateToScreen(MainActivity.Screen.NEWEST);
                } else if (info.second == MainTabContentType.EDITORS_CHOICE) {
                    fragmentClazz = EditorsChoiceListFragment.class;
                } else if (info.second == MainTabContentType.RECOMMENDATIONS_BOOK_LIST) {
                    fragmentClazz = RecommendBooksListFragment.class;
                }

                // Tracked for all four types before any fragment is pushed.
                AnalyticsHelper.getInstance(context).trackTapFullList(context.getResources().getString(this.info.first));

                // Stays null for popular and new, which were handled by screen navigation above.
                if (fragmentClazz != null) {
                    FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(fragmentClazz, null, R.drawable.ic_ab_back,
                            view.getContext().getResources().getString(this.info.first));
                    ((BaseActivity) activity).pushFragment(fragment);
                }
            };
        }
    }

    /**
     * Inner class because it reads the outer adapter's genres list and context.
     */
    private class GenreListViewHolder extends BaseBookListViewHolder {
        RecyclerView genresRecycler;

        GenreListViewHolder(View itemView, LayoutObserver layoutObserver) {
            // Uses the adapter's context, so this holder can only be created after
            // onAttachedToRecyclerView.
            super(true, context, itemView, layoutObserver);

            view = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.book_list_name);
            // Horizontal strip of buttons for the genre's child genres.
            genresRecycler = (RecyclerView) itemView.findViewById(R.id.genres_and_tags_buttons);
        }

        @Override
        protected RecyclerView.OnScrollListener getOnScrollListener() {
            // Reports state on every scroll under the key type hashCode plus genre index, matching
            // the lookup in onBindViewHolder.
            return new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    observer.onLayoutChanged(recycler.getLayoutManager().onSaveInstanceState(), info.second.hashCode() + getGenrePosition());
                }
            };
        }

        @Override
        public LTMainTabBookListAdapter getAdapter() {
            // Starts with an empty book list and no list name; the real list comes from
            // getBookList.
            return new LTMainTabBookListAdapter(context, getEmptyBookList(), "", false);
        }

        @Override
        public void build(Pair<Integer, MainTabContentType> info) {
            super.build(info);
        }

        void setupTagsAndGenres() {
            // The row's genre is found by matching its id, so genres must already be set.
            final Genre genre = genres.get(getGenrePosition());
            if (genre.getChildren() == null || genre.getChildren().isEmpty()) {
                // Holders are recycled, so both this branch and the one below set visibility
                // explicitly.
                genresRecycler.setVisibility(View.GONE);
                return;
            }

            // Shows at most three child genres followed by one "all" button. Example: 2 children
            // give 3 items (two genres, then the button); 5 children give 4 items (three genres,
            // then the button).
            RecyclerView.Adapter adapter = new RecyclerView.Adapter<GenresViewHolder>() {

                private static final int TYPE_GENRE = 0;
                private static final int TYPE_MORE = 1;

                @Override
                public GenresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                    View v = viewType == TYPE_GENRE ? LayoutInflater.from(parent.getContext()).inflate(R.layout.button_genre, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.button_genre_more, parent, false);
                    return new GenresViewHolder(v);
                }

                @Override
                public void onBindViewHolder(GenresViewHolder holder, int position) {
                    if (getItemViewType(position) == TYPE_GENRE) {

                        final Genre childGenre = genre.getChildren().get(position);

                        holder.genreTitleTv.setText(childGenre.getTitle());
                        // Opens the tapped child genre's books, only from MainActivity, after
                        // logging the tap.
                        holder.genreTitleTv.setOnClickListener(v -> {

                            final AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                            if (activity == null || !(activity instanceof MainActivity)) {
                                return;
                            }

                            AnalyticsHelper.getInstance(context).trackTapToGenreFromGenres(childGenre.getTitle());
                            GenreBooksFragment fragment = GenreBooksFragment.newInstance(childGenre);
                            ((BaseActivity) activity).pushFragment(fragment);
                        });
                    } else {
                        // Position is always below 4, so the genre's child count decides the
                        // label: 3 children give the plain "all" text, 4 or more give the plural
                        // form with the count.
                        if (position < 4 && genre.getChildren().size() < 4) {
                            holder.genreTitleTv.setText(context.getString(R.string.title_item_list_genre_all));
                        } else {
                            holder.genreTitleTv.setText(context.getResources().getQuantityString(R.plurals.title_item_list_genre_all_plurals, genre.getChildren().size(), genre.getChildren().size()));
                        }
                        // Opens the full sub-genre list of the parent genre, titled with its
                        // capitalised name.
                        holder.genreTitleTv.setOnClickListener(v -> {
                            final AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                            if (activity == null || !(activity instanceof MainActivity)) {
                                return;
                            }
                            AnalyticsHelper.getInstance(context).trackTapToGenreFromGenres(genre.getTitle());
                            FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(SubGenresListFragment.class, SubGenresListFragment.getArgs(genre), R.drawable.ic_ab_back,
                                    Utils.capitalizeFirst(genre.getTitle()));
                            ((BaseActivity) activity).pushFragment(fragment);
                        });
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    // At most three genre buttons, followed by a "more" button
                    if (position <= 2 && position <= genre.getChildren().size() - 1) {
                        return TYPE_GENRE;
                    } else {
                        return TYPE_MORE;
                    }
                }

                @Override
                public int getItemCount() {
                    return genre.getChildren().size() < 3 ? genre.getChildren().size() + 1 : 4;
                }
            };

            // A new layout manager and adapter are attached on every bind, so no state carries
            // over from the genre this holder showed before.
            genresRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            genresRecycler.setAdapter(adapter);

            // With a non-empty child list the count is always at least 2, so the strip becomes
            // visible again after an earlier GONE.
            if (adapter.getItemCount() > 0) {
                genresRecycler.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void setupListTitle() {
            // Title is the genre's own name rather than a string resource.
            tvTitle.setText(genres.get(getGenrePosition()).getTitle());
        }

        @Override
        protected View.OnClickListener getFullCollectionListener() {
            // Logs two analytics events, then opens the full book list of this row's genre; only
            // runs from MainActivity.
            return v -> {

                final AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                if (activity == null || !(activity instanceof MainActivity)) {
                    return;
                }

                AnalyticsHelper.getInstance(context).trackTapToAllBooksFromGenre(genres.get(getGenrePosition()).getTitle());
                AnalyticsHelper.getInstance(context).trackTapMoreGenres();
                GenreBooksFragment fragment = GenreBooksFragment.newInstance(genres.get(getGenrePosition()));
                ((BaseActivity) activity).pushFragment(fragment);
            };
        }

        @Override
        protected LtBookList getBookList() {
            // Books of this genre sorted by popularity, capped at 20.
            books = new BobtailList(LtBookListManager.getInstance().getGenreBooksWithSortOrder(genres.get(getGenrePosition()), CatalitBooksRequestSortOrder.POP), BOOKS_LIMIT_ANOTHER);
            return books;
        }

        /**
         * Linear search of genres for the id in info.first. If no genre matches it returns 0, so
         * an unknown id shows the first genre.
         */
        private int getGenrePosition() {
            for (int i = 0; i < genres.size(); i++) {
                if (genres.get(i).getId() == this.info.first) {
                    return i;
                }
            }
            return 0;
        }

        private class GenresViewHolder extends RecyclerView.ViewHolder {
            private TextView genreTitleTv;

            public GenresViewHolder(View itemView) {
                super(itemView);

                // The button id comes from the catalit module's resources, not this app's.
                genreTitleTv = (TextView) itemView.findViewById(ru.calvovel.catalit.R.id.button);
            }
        }
    }

    /**
     * "More genres" row; its click pages further genre rows into the content list.
     */
    private class GenreListMoreButtonViewHolder extends RecyclerView.ViewHolder {
        View view;
        Button button;

        public GenreListMoreButtonViewHolder(View itemView) {
            super(itemView);

            view = itemView;



            button = (Button) itemView.findViewById(R.id.spoiler_button);
        }

        public void build(Pair<Integer, MainTabContentType> info) {
            // info.first is the button label's string resource.
            button.setText(view.getContext().getResources().getString(info.first));

            button.setOnClickListener(v -> {
                // One pass finds the index of the last more-button row and counts GENRE_LIST rows,
                // including any placeholders, since they carry that type too.
                int i, count = 0, position = -1;
                for (i = 0; i < content.size(); i++) {
                    if (content.get(i).second == MainTabContentType.MORE_GENRE_BUTTON) {
                        position = i;
                    }
                    if (content.get(i).second == MainTabContentType.GENRE_LIST) {
                        ++count;
                    }
                }

                // When every genre already has a row, or genres is null, the button row is simply
                // removed.
                if (genres == null || genres.size() <= count) {
                    content.remove(position);
                    notifyItemRemoved(position);
                    return;
                }

                // The button row is replaced by the next rows below.
                content.remove(position);

                ArrayList<Pair<Integer, MainTabContentType>> list = new ArrayList<>();
                boolean isAdded = true;

                // Adds genres at indices count to count+4. Example: 12 genres and 5 genre rows add
                // genres 5 to 9 plus a new button; the next click adds 10 and 11, and with j from
                // 12 to 14 past the end, no button is added.
                for (int j = count; j < count + 5; ++j) {
                    if (j < genres.size()) {
                        list.add(new Pair<>((int) genres.get(j).getId(), MainTabContentType.GENRE_LIST));
                    } else {
                        isAdded = false;
                    }
                }

                // A new button follows only when all five genres existed, so at most one further
                // click ends in the removal branch above.
                if (isAdded) {
                    list.add(new Pair<>(R.string.more_genres, MainTabContentType.MORE_GENRE_BUTTON));
                }

                content.addAll(position, list);
                notifyItemRangeChanged(position, list.size());
            });
        }
    }

    /**
     * Holds the read banner's button; its click is wired in onBindViewHolder.
     */
    private class ReadBanner extends RecyclerView.ViewHolder {
        final View appBtn;

        public ReadBanner(View itemView) {
            super(itemView);
            appBtn = itemView.findViewById(R.id.btn_app);
        }
    }

    /**
     * Row kinds. Only some have a case in getItemViewType; the rest bind as book lists.
     */
    public enum MainTabContentType {
        HEADER_BANNER,
        FOUR_BOOK_OFFER_BANNER,
        READ_BANNER,
        POPULAR_BOOK_LIST,
        EDITORS_CHOICE,
        RECOMMENDATIONS_BOOK_LIST,
        NEW_BOOKS,
        GENRE_LIST,
        MORE_GENRE_BUTTON,
        OFFER,
        ANOTHER_AUTHOR_BOOKS,
        POSTPONED,
        RELATED_BOOKS,
        NOT_LISTENED_BOOKS
    }

    /**
     * Header row showing server banners plus a first-purchase discount banner that follows the
     * discount helper's callbacks.
     */
    private class HeaderBannerViewHolder extends RecyclerView.ViewHolder implements LtFirstPurchaseDiscountHelper.Delegate {

        private BannersView bannersView;

        public HeaderBannerViewHolder(BannersView itemView) {
            super(itemView);

            this.bannersView = itemView;
            // Registers as a discount delegate when created, so discount changes reach this holder
            // from then on.
            LtFirstPurchaseDiscountHelper.getInstance().addDelegate(this);
        }

        public void build() {
            // Banners are built only while the current activity is a MainActivity, which is also
            // cast to the banner interaction listener.
            AppCompatActivity mainActivity = LitresApp.getInstance().getCurrentActivity();
            if (mainActivity == null || !(mainActivity instanceof MainActivity)) {
                return;
            }

            LTBookListRecyclerAdapter.OnAdapterInteractionListener listener = (LTBookListRecyclerAdapter.OnAdapterInteractionListener) mainActivity;
            // Cached banners are shown at once when present; the request below then reinitialises
            // the view on success or logs the message on failure.
            List<Banner> bannerList = BannerManager.getBanners();
            if (bannerList != null) {
                initBanners(bannerList, listener);
            }

            BannerManager.requestBanners(Utils.isTablet(MainStoreTabAdapter.this.context),
                    result -> initBanners(result, listener),
                    (code, message) -> Timber.e(message));
        }

        private void initBanners(List<Banner> bannerList, LTBookListRecyclerAdapter.OnAdapterInteractionListener listener) {
            bannersView.initBannersVIew(bannerList, listener);
            // Reapplied after every init so reloading the server banners does not drop the
            // discount banner.
            initFirstpurchaseBanner(LtFirstPurchaseDiscountHelper.getInstance().hasDiscount());
        }

        private void initFirstpurchaseBanner(boolean isDiscountpossible) {

            // Guard, since discount callbacks call this method directly.
            if (bannersView == null) return;
            if (isDiscountpossible) {
                bannersView.addBanner(Banner.createFirstPurchaseBanner());
            } else {
                bannersView.removeBanner("1");
            }
        }

        @Override
        public void discountIsActiveNow() {

        }

        /**
         * Discount callbacks add or remove the first-purchase banner without reloading the others.
         */
        @Override
        public void discountNotActivate() {
            initFirstpurchaseBanner(false);
        }

        @Override
        public void discountHasDiscount() {
            initFirstpurchaseBanner(true);
        }
    }
}
