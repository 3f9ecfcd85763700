/*
 * Shows one book list, either a single shelf or all of the user's books, in a grid. It can add a
 * search field and a filter control, a register prompt as a header, and footers for when a filter
 * or a search leaves no books. onViewCreated reads the arguments, resets per-view state and builds
 * the filter sheet. onActivityCreated then inflates the header and footers, registers for account
 * callbacks, and wires the filter and the search. The base class's load callbacks re-apply the
 * filter and footers, and the show-state overrides hide or show the search bar. All of these share
 * bookList, which getBookList fills lazily, and filterMask, which is kept in preferences.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import reader.app.android.screens.shelf.BookShelfScrollListener;
import reader.app.android.screens.shelf.SearchTextWatcher;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.managers.BookShelvesManager;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.BookLists.LTShelfBookList;
import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTMyBooksRecyclerAdapter;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.user.RegisterLoginDialog;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Common fragment to show <b>MyBooks</b> and bookshelves
 */
public class BookShelfFragment extends BaseBooksListFragment implements AccountManager.Delegate {
    /**
     * Keys for the arguments bundle built by getArguments and for the saved instance state. The
     * search-query key is read back in onActivityCreated.
     */
    private static final String EXTRA_KEY_SHELF_ID = "MyBooksShelfFragment.extras.shelfId";
    public static final String EXTRA_KEY_NEED_FILTER = "MyBooksShelfFragment.extras.filter";
    private static final String EXTRA_KEY_SAVED_SEARCH_QUERY = "MyBooksShelfFragment.extras.searchQuery";

    /**
     * Sentinel shelf id. It makes getBookList use the all-my-books list, and it selects the
     * my-books empty layouts in inflateEmptyView.
     */
    public static final int ALL_MY_BOOKS_SHELF_ID = -399;
    public static final int UNKNOWN_SHELF = -400;
    /**
     * Passed through UiUtils.dpToPx when setting the filter sheet's peek height before each show.
     */
    public static final int DIALOG_PEEK_HEIGHT_PX = 500;

    /**
     * Views inflated in onActivityCreated and attached to or detached from the adapter: the
     * register prompt header, the footer for a filter that leaves no books, and the footer for a
     * search that finds none.
     */
    public View registerHeaderView;
    public View noBooksFooterView;
    public View emptySearchFooterView;
    /**
     * Chooses which empty footer updateFooters adds, and while true it makes refresh stop the
     * spinner instead of reloading.
     */
    public boolean isSearchActive = false;

    /**
     * Set by the sheet's cancel listener, so the dismiss listener that follows can tell a cancel
     * from a normal close and skip applying the switches. The dismiss listener resets it for the
     * next opening.
     */
    public boolean filterDialogCancelled = false;
    /**
     * Taken from the EXTRA_KEY_NEED_FILTER argument. When false, no search or filter controls are
     * wired, updateFooters does nothing, and the show-state overrides leave the search bar alone.
     */
    public boolean filterEnabled = false;
    /**
     * Records which control last changed the list. The sheet's right button sets SORT_FILTER and
     * the debounced search sets SORT_SEARCH. The dismiss listener applies the switch mask only
     * under SORT_FILTER.
     */
    public enum SortType {
        SORT_SEARCH,
        SORT_FILTER
    }
    public SortType sortType = SortType.SORT_SEARCH;
    /**
     * Read from the arguments in onViewCreated. It is compared with ALL_MY_BOOKS_SHELF_ID and with
     * the archive shelf id to pick the list, the list name and the empty layout.
     */
    public long shelfId;
    /**
     * Built once per view in onViewCreated around filterSheetView. bottomSheetBehavior comes from
     * the sheet's container, so the peek height can be set before each show.
     */
    public BottomSheetDialog filterBottomSheet;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public View filterSheetView;
    /**
     * Cleared in onViewCreated and filled by getBookList. Other methods read the field directly
     * rather than through getBookList.
     */
    @Nullable
    public LTShelfBookList bookList;
    public AppBarLayout searchAppBar;
    /**
     * Bit mask of the five sheet switches: switch1=1, switch2=2, switch3=4, switch5=8, switch4=16.
     * 31 means every switch is on, and the old-filter icon treats it as no filter. For example,
     * switches 1 and 4 on give 1|16=17, which shows the dotted icon. Loaded from and saved to the
     * "BookShelfFilterMask" preference.
     */
    public int filterMask = 31;
    /**
     * Last query applied to the list; null or empty means no search. Written in
     * onSaveInstanceState and restored in onActivityCreated.
     */
    public String searchString = null;
    public EditText searchEditText;
    public ImageView filterIcon;
    public ImageView searchImageView;
    /**
     * Debounced text-change subscription. It is created each time the search field gains focus and
     * unsubscribed when focus leaves.
     */
    public Subscription searchSubscription;

    /**
     * Packs the shelf id and whether the search/filter UI is wanted; newInstance attaches the
     * bundle so onViewCreated can read both back.
     */
    public static Bundle getArguments(long shelfId, boolean needFilter){
        Bundle extras = new Bundle();
        extras.putLong(EXTRA_KEY_SHELF_ID, shelfId);
        extras.putBoolean(EXTRA_KEY_NEED_FILTER, needFilter);
        return extras;
    }

    public static BookShelfFragment newInstance(long shelfId, boolean needFilter) {
        BookShelfFragment fragment = new BookShelfFragment();
        fragment.setArguments(getArguments(shelfId, needFilter));
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Drops the delegate added in onActivityCreated, so account callbacks stop reaching this
        // fragment once it is destroyed.
        AccountManager.getInstance().removeDelegate(this);
        super.onDestroy();
    }

    /**
     * Zero scroll flags pin the collapsing search bar, so it can't scroll away while an
     * empty-result footer is shown. Does nothing before the view exists; restoreAppBarScrollFlags
     * undoes it.
     */
    public final void clearAppBarScrollFlags() {
        if (getView() == null)
            return;
        CollapsingToolbarLayout layout = getView().findViewById(R.id.search_collapsing_layout);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) layout.getLayoutParams();
        params.setScrollFlags(0);
        layout.setLayoutParams(params);
    }

    /**
     * A remote-config boolean picks between a full-screen filter screen and the bottom sheet. When
     * filterEnabled is set, the chosen branch wires the icon and the reset button, then applies
     * the current filter, refreshes footers and the adapter, and sets the icon. Called from
     * onActivityCreated and after a page load finishes or fails. Whatever the branch, content is
     * shown when the unfiltered list holds any book.
     */
    public final void updateFilterButton() {
        if (LTRemoteConfigManager.getInstance().getBoolean("ab_test_new_filters")) { //Если включенен АБ тест экрана фильтров
            if (filterEnabled) {
                // The reset handler clears the query and focus, marks search inactive, stores mask
                // 31, rebuilds the list and clears FilterManager's blocks. It then sets the icon
                // from FilterManager's state rather than from the mask.
                filterIcon = getView().findViewById(R.id.filter);
                Button resetFilterButton = noBooksFooterView.findViewById(R.id.reset_filter_button);
                resetFilterButton.setOnClickListener(v -> {
                    searchEditText.setText("");
                    searchString = null;
                    UiUtilsKt.hideKeyBoard(searchEditText.getContext(), searchEditText);
                    searchEditText.clearFocus();
                    isSearchActive = false;
                    updateFooters();
                    LTPreferences.getInstance().putInt("BookShelfFilterMask", 31);
                    filterMask = 31;
                    bookList.recreateBookList();
                    mBooksAdapter.setBooks(bookList);
                    FilterManager.getInstance().clearAllFilterBlocks();
                    filterIcon.setImageResource(FilterManager.getInstance().isFilteredBooks() ?
                                    R.drawable.filter_with_dot : R.drawable.filter);
                });

                // In this branch FilterManager holds the filter state. The click resets the
                // expanded blocks and clears the query, then pushes the full-screen filter
                // fragment only when both the current activity and the new fragment are non-null.
                filterIcon.setOnClickListener(v -> {
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Filter",
                            "Show filter icon clicked",
                            "Filter opened");
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Filter",
                            "Open filter icon clicked for any filter",
                            "Any filter has been opened");
                    FilterManager.getInstance().initIsExpandedBlocks();
                    BaseActivity activity = (BaseActivity) LitresApp.getInstance().getCurrentActivity();

                    FullScreenPlaceholderFragment myBooksFilter = FullScreenPlaceholderFragment.newInstance(MyBooksFilterFragment.class,
                            null,R.drawable.ic_ab_back, getContext().getString(R.string.filter_sort_fragment_title));

                    updateFooters();
                    searchEditText.setText("");
                    UiUtilsKt.hideKeyBoard(getContext(), filterIcon);

                    if (activity != null && myBooksFilter != null) {
                        activity.pushFragment(myBooksFilter);
                    }
                });

                // Narrows the list to the stored filter before the adapter receives it, so the
                // first frame already matches the icon.
                bookList.applyFilter();
                updateFooters();
                mBooksAdapter.setBooks(bookList);
                filterIcon.setImageResource(FilterManager.getInstance().isFilteredBooks() ?
                                R.drawable.filter_with_dot : R.drawable.filter);
            }
        } else {
            if (filterEnabled) {
                filterIcon = getView().findViewById(R.id.filter);
                Button resetFilterButton = noBooksFooterView.findViewById(R.id.reset_filter_button);

                // Same reset as the other branch, except that the icon follows filterMask, which
                // was just set to 31, so it ends as the plain filter icon.
                resetFilterButton.setOnClickListener(v -> {
                    searchEditText.setText("");
                    searchString = null;
                    UiUtilsKt.hideKeyBoard(searchEditText.getContext(), searchEditText);
                    searchEditText.clearFocus();
                    isSearchActive = false;
                    updateFooters();
                    LTPreferences.getInstance().putInt("BookShelfFilterMask", 31);
                    filterMask = 31;
                    bookList.recreateBookList();
                    mBooksAdapter.setBooks(bookList);
                    filterIcon.setImageResource(filterMask == 31 ?
                            R.drawable.filter : R.drawable.filter_with_dot);
                });

                // Back or an outside tap cancels the dialog, and cancel runs before dismiss, so
                // the flag tells the dismiss listener to discard the switch changes.
                filterBottomSheet.setOnCancelListener(dialog -> filterDialogCancelled = true);
                filterBottomSheet.setOnDismissListener(dialog -> {
                    if (filterDialogCancelled) {
                        filterDialogCancelled = false;
                    } else {
                        // Rebuilds the mask from the switches with the same bits the click handler
                        // uses to set them, so an unchanged sheet reproduces the old mask. For
                        // example, switches 1, 2 and 5 on give 1|2|8=11.
                        int mask = (((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch1)).isChecked() ? 1 : 0) |
                                (((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch2)).isChecked() ? 2 : 0) |
                                (((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch3)).isChecked() ? 4 : 0) |
                                (((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch4)).isChecked() ? 16 : 0) |
                                (((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch5)).isChecked() ? 8 : 0);

                        // Analytics parameters report each switch's state as "true" or "false",
                        // read again from the views.
                        Map<String,String> otherEventParams = new HashMap<>();
                        otherEventParams.put("FILTER_NOT_READ", Boolean.toString((((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch1)).isChecked())));
                        otherEventParams.put("FILTER_READING", Boolean.toString((((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch2)).isChecked())));
                        otherEventParams.put("FILTER_TOTALLY_READ", Boolean.toString((((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch3)).isChecked())));
                        otherEventParams.put("FILTER_DOWNLOADED", Boolean.toString((((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch4)).isChecked())));
                        otherEventParams.put("FILTER_NOT_DOWNLOADED", Boolean.toString((((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch5)).isChecked())));
                        Analytics.INSTANCE.getAppAnalytics().trackEvent("Filter",
                                "Apply old filter sort clicked",
                                "", otherEventParams);


                        // The mask is applied and persisted only after the right button set
                        // SORT_FILTER. Otherwise the switch states are dropped, and the icon below
                        // keeps reflecting the old mask.
                        if (sortType == SortType.SORT_FILTER) {
                            filterMask = mask;
                            bookList.applyFilter(filterMask);
                            updateFooters();
                            mBooksAdapter.setBooks(bookList);
                            LTPreferences.getInstance().putInt("BookShelfFilterMask", filterMask);
                        }
                        filterIcon.setImageResource(filterMask == 31 ?
                                R.drawable.filter : R.drawable.filter_with_dot);
                        mRecyclerView.requestFocus();
                    }
                });

                // The right button marks this close as a filter apply and dismisses the sheet,
                // which runs the dismiss listener above.
                filterSheetView.findViewById(R.id.right_btn).setOnClickListener(v -> {
                    sortType = SortType.SORT_FILTER;
                    filterBottomSheet.dismiss();
                });

                // Before each show it sets the peek height and loads every switch from filterMask,
                // so the sheet opens in the persisted state, not with positions left from a
                // cancelled session.
                filterIcon.setOnClickListener(v -> {
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Filter",
                            "Show old filter icon clicked",
                            "Old Filter opened");
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Filter",
                            "Open filter icon clicked for any filter",
                            "Any filter has been opened");
                    bottomSheetBehavior.setPeekHeight(UiUtils.dpToPx(DIALOG_PEEK_HEIGHT_PX));
                    ((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch1)).setChecked((filterMask & 1) > 0);
                    ((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch2)).setChecked((filterMask & 2) > 0);
                    ((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch3)).setChecked((filterMask & 4) > 0);
                    ((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch4)).setChecked((filterMask & 16) > 0);
                    ((SwitchCompat) filterSheetView.findViewById(R.id.filter_switch5)).setChecked((filterMask & 8) > 0);
                    filterBottomSheet.show();

                    UiUtilsKt.hideKeyBoard(getContext(), filterIcon);
                });

                // Applies the list's filter before the adapter receives it, then sizes the footers
                // against the narrowed result.
                bookList.applyFilter();
                updateFooters();
                mBooksAdapter.setBooks(bookList);
                filterIcon.setImageResource(filterMask != 31 ?
                        R.drawable.filter_with_dot : R.drawable.filter);
            }
        }

        // Outside both branches, so even with filtering off, any list with unfiltered books
        // switches to the content view.
        if (bookList.notFilteredSize() > 0) {
            showContent();
        }
    }

    /**
     * The header is removed for an authorized non-auto user and added otherwise. The hasHeader
     * checks keep repeated login callbacks from adding or removing it twice, and the click
     * listener is set again on every call.
     */
    public final void updateRegisterHeader() {
        registerHeaderView.findViewById(R.id.action_button_reg).setOnClickListener(v -> LTDialogManager.getInstance().showDialog(RegisterLoginDialog.newBuilder().build()));
        if(AccountManager.getInstance().isAuthorized() && !AccountManager.getInstance().isAutoUser()) {
            if(mBooksAdapter.hasHeader(registerHeaderView)) {
                mBooksAdapter.removeHeader(registerHeaderView);
            }
        }else{
            if(!mBooksAdapter.hasHeader(registerHeaderView)) {
                mBooksAdapter.addHeaderView(registerHeaderView);
            }
        }
    }

    /**
     * Keeps at most one empty-result footer. When filtering or search leaves zero books but the
     * unfiltered list has some, it puts in the footer matching isSearchActive, shows content and
     * pins the app bar. If any book remains, both footers go and scrolling is restored. When both
     * sizes are zero neither branch runs.
     */
    public final void updateFooters() {
        if (!filterEnabled) {
            return;
        }

        if (bookList.size() == 0 && bookList.notFilteredSize() != 0) {
            // Skips the swap if the matching footer is already attached, so repeated calls neither
            // re-add it nor touch the app bar again.
            if (!mBooksAdapter.hasFooter(isSearchActive ? emptySearchFooterView : noBooksFooterView)) {
                // Removing the no-books footer re-enables the search field, which adding that
                // footer disabled.
                if (mBooksAdapter.hasFooter(noBooksFooterView)) {
                    mBooksAdapter.removeFooter(noBooksFooterView);
                    searchEditText.setEnabled(true);
                }
                if (mBooksAdapter.hasFooter(emptySearchFooterView)) {
                    mBooksAdapter.removeFooter(emptySearchFooterView);
                }
                if (isSearchActive) {
                    mBooksAdapter.addFooterView(emptySearchFooterView);
                } else {
                    mBooksAdapter.addFooterView(noBooksFooterView);
                    searchEditText.setEnabled(false);
                }

                showContent();
                clearAppBarScrollFlags();
            }

        }
        if (bookList.size() != 0) {
            if (mBooksAdapter.hasFooter(noBooksFooterView)) {
                mBooksAdapter.removeFooter(noBooksFooterView);
                searchEditText.setEnabled(true);
            }
            if(mBooksAdapter.hasFooter(emptySearchFooterView)) {
                mBooksAdapter.removeFooter(emptySearchFooterView);
            }
            restoreAppBarScrollFlags();
        }
    }

    /**
     * Snap, enter-always and scroll let the search bar collapse while scrolling down and return on
     * any upward scroll. It is the inverse of clearAppBarScrollFlags and also returns early
     * without a view.
     */
    public final void restoreAppBarScrollFlags() {
        if (getView() == null)
            return;
        CollapsingToolbarLayout layout = getView().findViewById(R.id.search_collapsing_layout);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)layout.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        layout.setLayoutParams(params);
    }

    /**
     * Вызывается в случае когда изменилось содержание списка
     */
    @Override
    public void didChangeContent() {
        // An empty unfiltered list shows the empty view only when no load is running. Otherwise
        // the list is narrowed again, by the query while search is active or else by the filter,
        // before the footers and adapter update.
        if (((LTShelfBookList) getBookList()).notFilteredSize() == 0 && !isLoading()) {
            showEmpty();
        } else {
            if (filterEnabled) {
                if (isSearchActive) {
                    bookList.applySearchString();
                } else {
                    bookList.applyFilter();
                }
            }
            updateFooters();
            mBooksAdapter.setBooks(bookList);
        }
    }

    @Override
    public void refresh(boolean refreshFromPersistence) {
        // While a search is active or the no-books footer is attached, no reload starts and the
        // swipe spinner is stopped. The load-more progress view appears only when the list already
        // has items.
        if (!isSearchActive && !mBooksAdapter.hasFooter(noBooksFooterView)) {
            super.refresh(refreshFromPersistence);
            if (getBookList().size() > 0)
                showLoadMoreProgressView();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_books_list;
    }

    @Override
    public void didFailLoadMoreBooks(int errorCode, String errorString) {
        // A failed page load shows the empty view if nothing was loaded at all. Otherwise the
        // loaded books stay visible and the filter UI is wired again; in both cases the error flag
        // is set and loading ends.
        if (((LTShelfBookList) getBookList()).notFilteredSize() == 0) {
            showEmpty();
        } else {
            showContent();
            updateFilterButton();
        }
        hideLoadMoreProgressView();
        setLoadMoreError(true);
        setIsLoading(false);
    }

    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        // The loading flag mirrors the list. While the list still loads, the footer progress stays
        // up, or the full loading view if no book has arrived yet.
        setIsLoading(getBookList().isLoading());
        if (!getBookList().isLoading())
            hideLoadMoreProgressView();

        setLoadMoreError(false);

        if (((LTShelfBookList) getBookList()).notFilteredSize() == 0) {
            if (!getBookList().isLoading())
                showEmpty();
            else {
                showLoading();
            }
        } else {
            // Once loading ends, the filter UI is refreshed only when no search is active, so an
            // active query is not replaced by a re-applied filter.
            if (!getBookList().isLoading()) {
                setIsLoading(false);
                if (!isSearchActive)
                    updateFilterButton();
            } else {
                showLoadMoreProgressView();
            }
            showContent();
        }
    }

    /**
     * Empty body: a failed login leaves this screen unchanged.
     */
    @Override
    public void didFailToLogin(String login, String userId, int errorCode, String errorMessage) {

    }

    @Override
    public void userDidLogin() {
        // Rebuilds the empty view and its buttons, since inflateEmptyView picks a different layout
        // by authorization state for all my books.
        updateRegisterHeader();
        setEmptyView();
        setupEmptyStateView(mEmptyView);
    }

    @Override
    public void userDidLogout() {
        // The list is rebuilt and handed to the adapter again after logout.
        updateRegisterHeader();
        bookList.recreateBookList();
        mBooksAdapter.setBooks(bookList);
    }

    @Override
    public LTBookList getBookList() {
        // Cached in bookList until onViewCreated clears it, so the manager is asked at most once
        // per view.
        if (bookList == null) {
            if (shelfId == ALL_MY_BOOKS_SHELF_ID) {
                bookList = LTBookListManager.getInstance().getAllMyBookList();
            } else {
                bookList = LTBookListManager.getInstance().getShelfBookList(shelfId);
            }
        }

        return bookList;
    }

    @Override
    public LTBookListRecyclerAdapter getBookListAdapter(LTMutableBookList books, String viewCatalitLabel) {
        // The column width in dp is the dimension divided by density. If one column would take
        // more than half the screen width, the column becomes screen width minus 16 dp. For
        // example, a 360 dp screen with a 200 dp column gives 200 > 180, so the width becomes 344
        // dp; a 160 dp column stays 160.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        float dpWidth = getResources().getDimension(R.dimen.book_list_column_width_horizontal) / dm.density;
        float screenWidth = dm.widthPixels / dm.density;
        if (dpWidth > screenWidth / 2) {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(screenWidth - 16));
        } else {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(dpWidth));
        }
        ((AutofitRecyclerView) mRecyclerView).setCountColumn(0);
        mRecyclerView.invalidate();
        return new LTMyBooksRecyclerAdapter(books, viewCatalitLabel, shelfId);
    }

    @Override
    public String getListName() {
        // "Archive" only for the archive shelf's id; every other id, all my books included, gives
        // "Book shelf".
        return shelfId == BookShelvesManager.getInstance().getArchiveShelf().getId() ? "Archive" : "Book shelf" ;
    }

    @Override
    public View inflateEmptyView(LayoutInflater inflater, ViewGroup container) {
        // The archive shelf is checked first, then any other concrete shelf. For all my books,
        // registered users get one layout and unregistered or auto users another. Each layout is
        // inflated into the container and its empty_view child returned.
        if (BookShelvesManager.getInstance().getArchiveShelf().getId() == shelfId) {
            return inflater.inflate(R.layout.view_book_list_archive_empty, container).findViewById(R.id.empty_view);
        } else if (ALL_MY_BOOKS_SHELF_ID != shelfId) {
            return inflater.inflate(R.layout.view_book_list_empty, container).findViewById(R.id.empty_view);
        } else {
            if (AccountManager.getInstance().isAuthorized() && !AccountManager.getInstance().isAutoUser()) {
                return inflater.inflate(R.layout.view_my_books_list_empty_reg, container).findViewById(R.id.empty_view);
            } else {
                return inflater.inflate(R.layout.view_my_books_list_empty_unreg, container).findViewById(R.id.empty_view);
            }
        }
    }

    @Override
    public void setupEmptyStateView(View emptyView) {
        // The archive empty view gets a support e-mail action. Other layouts wire whichever of the
        // three buttons they contain; the null checks skip buttons a layout lacks.
        if (BookShelvesManager.getInstance().getArchiveShelf().getId() == shelfId) {
            emptyView.findViewById(R.id.need_help).setOnClickListener(v -> Utils.sendEmailToSupport());
        } else {
            FragmentActivity activity = getActivity();
            Button button = (Button) emptyView.findViewById(R.id.action_button_reg);
            if (null != button) {
                button.setOnClickListener(v -> UiUtils.navigateToTab(activity, MainActivity.Screen.STORE_MENU, "litresread://content/r/eb"));
            }

            button = (Button) emptyView.findViewById(ru.calvovel.android.audio.R.id.actionButton);
            if (null != button) {
                button.setOnClickListener(v -> UiUtils.navigateToTab(activity, MainActivity.Screen.MY_BOOKS_READ_NOW, "litresread://content/r/mb"));
            }
            button = (Button) emptyView.findViewById(R.id.action_button_unreg);
            if (null != button) {
                button.setOnClickListener(v -> LTDialogManager.getInstance().showDialog(RegisterLoginDialog.newBuilder().build()));
            }
        }
    }

    @Override
    public void setupRecyclerLayoutManager() {
        final GridLayoutManager layoutManager = ((GridLayoutManager) mRecyclerView.getLayoutManager());
        // Headers and footers return the span count so they fill a whole row, and books take one
        // span each. For example, with 3 columns the register header spans 3 and each book 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            /**
             * Returns the number of span occupied by the item at <code>position</code>.
             *
             * @param position The adapter position of the item
             * @return The number of spans occupied by the item at the provided position
             */
            @Override
            public int getSpanSize(int position) {
                if (!mBooksAdapter.isHeader(position) && !mBooksAdapter.isFooter(position)) {
                    return 1;
                } else {
                    return layoutManager.getSpanCount();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle state) {
        // Runs after onViewCreated, so shelfId, filterEnabled and the filter sheet already exist
        // here.
        super.onActivityCreated(state);
        // Inflated against the recycler for layout params but not attached; the adapter attaches
        // them as header or footers.
        registerHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_my_books_register, mRecyclerView, false);
        registerHeaderView.setTag("fix_width_tag");

        noBooksFooterView = LayoutInflater.from(getContext()).inflate(R.layout.filtration_no_books_view, mRecyclerView, false);
        emptySearchFooterView = LayoutInflater.from(getContext()).inflate(R.layout.view_books_search_empty, mRecyclerView, false);

        // Paired with removeDelegate in onDestroy.
        AccountManager.getInstance().addDelegate(this);

        // The field must be found before updateFilterButton, whose handlers clear it.
        if (filterEnabled) searchEditText = getView().findViewById(R.id.search);
        updateFilterButton();

        if (filterEnabled) {
            searchEditText.setHint(R.string.search_my_books);

            searchImageView = getView().findViewById(R.id.search_image);
            // Acts only when text is present: it clears the query, hides the keyboard, moves focus
            // to the list and re-applies the filter.
            searchImageView.setOnClickListener(v -> {
                if (searchEditText.getText().length() > 0) {
                    searchEditText.setText("");
                    searchString = null;
                    UiUtilsKt.hideKeyBoard(searchEditText.getContext(), searchEditText);
                    searchEditText.clearFocus();
                    mRecyclerView.requestFocus();
                    bookList.applyFilter();
                }
            });
            searchEditText.addTextChangedListener(new SearchTextWatcher(this));

            // Restores the query saved by onSaveInstanceState and applies it to the list, so a
            // recreated screen keeps its search result.
            searchString = state != null ? state.getString(EXTRA_KEY_SAVED_SEARCH_QUERY, null) : null;
            if (!TextUtils.isEmpty(searchString)) {
                searchEditText.setText(searchString);
                bookList.setSearchString(searchString);
            }

            mRecyclerView.addOnScrollListener(new BookShelfScrollListener(this));

            // The subscription lives only while the field has focus. Text changes are debounced by
            // 300 ms and delivered on the main thread, so typing "war" quickly yields one emission
            // after the pause.
            searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    searchSubscription = RxTextView.textChanges(searchEditText)
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(text -> {
                                // Non-empty text switches to SORT_SEARCH. An equal string is
                                // ignored, including the current text that textChanges emits on
                                // subscribe, so the list is not rebuilt needlessly.
                                if (!TextUtils.isEmpty(text)) {
                                    sortType = SortType.SORT_SEARCH;
                                    String newString = text.toString();
                                    if (!TextUtils.equals(searchString, newString)) {
                                        searchString = newString;
                                        bookList.setSearchString(newString);
                                        mBooksAdapter.setBooks(bookList);
                                        if (bookList.size() > 0)
                                            showContent();

                                        updateFooters();
                                    }
                                } else {
                                    // Empty text drops the search and shows the filtered list
                                    // again.
                                    bookList.applyFilter();
                                    mBooksAdapter.setBooks(bookList);
                                    updateFooters();
                                }
                            });

                } else if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
                    // On focus loss the subscription ends. With no query, the filtered list is
                    // handed to the adapter again.
                    searchSubscription.unsubscribe();
                    if (TextUtils.isEmpty(searchString)) {
                        bookList.applyFilter();
                        mBooksAdapter.setBooks(bookList);
                    }
                }
            });
        }

        updateRegisterHeader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onActivityCreated.
        outState.putString(EXTRA_KEY_SAVED_SEARCH_QUERY, searchString);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle extras = getArguments();
        // Arguments are read and per-view state reset before super.onViewCreated, so values from
        // an earlier view of this instance don't carry over. shelfId is also in place before the
        // base class runs. filterMask comes from preferences with 31 as the default.
        shelfId = extras.getLong(EXTRA_KEY_SHELF_ID);

        searchAppBar = view.findViewById(R.id.search_app_bar);
        initToolbar();

        bookList = null;
        isSearchActive = false;
        filterDialogCancelled = false;
        filterEnabled = false;

        filterMask = LTPreferences.getInstance().getInt("BookShelfFilterMask", 31);

        filterEnabled = extras.getBoolean(EXTRA_KEY_NEED_FILTER);

        // The behavior is taken from the parent after setContentView, which places the view inside
        // the dialog's bottom-sheet container.
        filterSheetView = View.inflate(getActivity(), R.layout.dialog_my_books_filter, null);
        filterBottomSheet = new BottomSheetDialog(getActivity());
        filterBottomSheet.setContentView(filterSheetView);
        bottomSheetBehavior = BottomSheetBehavior.from((View) filterSheetView.getParent());

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showEmpty() {
        // The search bar is hidden for the empty, error and loading states and shown with content,
        // only when filtering is enabled.
        if (filterEnabled) searchAppBar.setVisibility(View.GONE);
        super.showEmpty();
    }

    @Override
    public void showContent() {
        if (filterEnabled) searchAppBar.setVisibility(View.VISIBLE);
        super.showContent();
    }

    @Override
    public void showError(int errorCode, @Nullable String errorDescription) {
        if (filterEnabled) searchAppBar.setVisibility(View.GONE);
        super.showError(errorCode, errorDescription);
    }

    @Override
    public void showLoading() {
        if (filterEnabled) searchAppBar.setVisibility(View.GONE);
        super.showLoading();
    }
}
