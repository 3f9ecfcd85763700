/*
 * Lays out book cards of different sizes in a list fragment when a subclass returns true from
 * supportsResizableItems. Each card's position comes from BookCoordinatesCalculator, using the
 * screen size, dimension resources and the measured widths of labels and button text. The result
 * lives in two shared fields: a flat item list in adapter order and the same items grouped by row
 * key. applyCoordinates pushes both to the adapter and the ResizableLayoutManager. Load-more,
 * clear, discard, refresh and configuration callbacks rebuild or extend them through
 * appendCoordinates. If a book lacks cover sizes when the activity is created, the fragment
 * switches to a plain GridLayoutManager.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.adapters.NewsAdapters.BookCoordinatesCalculator;
import ru.calvovel.android.ui.views.ResizableMarginItemDecorator;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public abstract class BaseBookResizableListFragment extends BaseBooksListFragment {

    /**
     * Value in dp. computeBookCoordinates converts it with UiUtils.dpToPx and adds it to the
     * horizontal margin reserved around a card's button.
     */
    public static final int ADDITIONAL_HORIZONTAL_PADDING = 6;
    /**
     * Flat coordinates in adapter order. The list holds getAdditionalRecyclerItemsCount() more
     * entries than there are books laid out. It is reassigned rather than cleared in several
     * callbacks, so a reference taken earlier keeps the old list.
     */
    public List<ResizableLayoutManager.ResizableListItem> mResizableListItems = new ArrayList<>();
    /**
     * The same items grouped by row. The code reads the last row as get(size() - 1), so keys must
     * stay contiguous from 0.
     */
    public SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>> mResizableListItemRows = new SparseArrayCompat<>();

    public BaseBookResizableListFragment() {
    }

    /**
     * Counts the recycler entries that are not books: 2 with a header and 1 without. For example,
     * with a 40px header and 10 books laid out, the flat list is expected to hold 12 entries.
     */
    public int getAdditionalRecyclerItemsCount() {
        return getHeaderHeight() > 0 ? 2 : 1;
    }

    /**
     * Does nothing for an empty book list or when resizing is off. Otherwise it recomputes from
     * the last laid-out book and redoes the last row, because updateExisted is true.
     */
    public final void refreshResizableItems() {
        if (getBookList().size() == 0 || !supportsResizableItems()) {
            return;
        }

        // The start index is the number of entries minus the extras, never below 0. With 12
        // entries and a header, recomputation starts at book 10. With an empty list the start is
        // 0, which makes appendCoordinates rebuild everything.
        appendCoordinates(mResizableListItems, mResizableListItemRows, true, Math.max(mResizableListItems.size() - getAdditionalRecyclerItemsCount(), 0));
        applyCoordinates();
    }



    /**
     * Does nothing until the adapter exists. The layout manager is updated only while it is a
     * ResizableLayoutManager, so after the grid fallback only the adapter receives the lists.
     */
    public final void applyCoordinates() {
        if (!supportsResizableItems()) {
            return;
        }
        if (mBooksAdapter != null) {
            mBooksAdapter.setResizableListItems(mResizableListItems);
            if (mRecyclerView.getLayoutManager() instanceof ResizableLayoutManager) {
                ((ResizableLayoutManager) mRecyclerView.getLayoutManager()).setCoordinates(mResizableListItemRows, mResizableListItems);
            }
        }
    }

    @Override
    public void cacheDidDiscard() {
        // The reset waits until the fragment is visible, while super.cacheDidDiscard runs at once,
        // whether or not the reset has run yet.
        getFragmentHelper().executeOnVisible(() -> {
            mResizableListItems = new ArrayList<>();
            mResizableListItemRows = new SparseArrayCompat<>();
            applyCoordinates();
        });
        super.cacheDidDiscard();
    }

    @Override
    public void didClearContent() {
        // After the fields are emptied, refreshResizableItems starts at index 0, so
        // appendCoordinates lays out the whole book list again.
        getFragmentHelper().executeOnVisible(() -> {
            mResizableListItems = new ArrayList<>();
            mResizableListItemRows = new SparseArrayCompat<>();
            refreshResizableItems();
        });
        super.didClearContent();
    }

    @Override
    public void didFailLoadMoreBooks(int statusCode, String message) {
        super.didFailLoadMoreBooks(statusCode, message);
        // Recomputes from the current end, so the last row is laid out again even though no books
        // arrived.
        refreshResizableItems();
    }

    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        // Reads the current lists back from the layout manager rather than from the fields.
        if (getContext() != null && mRecyclerView.getLayoutManager() instanceof ResizableLayoutManager) {
            List<ResizableLayoutManager.ResizableListItem>
                    items = ((ResizableLayoutManager) mRecyclerView.getLayoutManager()).getFlatPairsBookCoordinates();
            // Existing rows are reworked only if coordinates already exist; on the first page
            // everything is new.
            boolean updateExistingItems = items.size() != 0;
            SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>>
                    rows = ((ResizableLayoutManager) mRecyclerView.getLayoutManager()).getRowsBookCoordinates();

            // The first adapter position for the new books. For example, 11 entries without a
            // header give 11 − 1 = 10.
            int insertIndex = items.size() == 0 ?  0 : items.size() - getAdditionalRecyclerItemsCount();

            // The entry at size − 2 is the last one before the trailing extra entry. Its
            // cutByHeight flag tells whether the final row was cut short by the height limit.
            boolean isLastRowCutByHeight = items.size() > 1 && items.get(items.size() - 2).cutByHeight;
            // How many already shown positions to redraw before insertIndex: none when at most one
            // entry exists, the whole last row when it was cut by height, otherwise 1. For
            // example, a cut last row of 3 redraws positions 7 to 9 when insertIndex is 10.
            int alreadyPlacedCount = items.size() <= 1 ? 0 : isLastRowCutByHeight ? rows.get(rows.size() - 1).size() : 1;
            // The second argument is the number of already placed items to redraw.
            mBooksAdapter.notifyItemRangeChanged(insertIndex - alreadyPlacedCount,
                    alreadyPlacedCount);
            // The adapter is told about the inserted books before their coordinates are appended
            // below.
            mBooksAdapter.notifyItemRangeInserted(insertIndex, response.getBooks().size());
            // The start index is floored at 0 because insertIndex goes negative when the list
            // holds fewer entries than the extras.
            appendCoordinates(items,
                    rows,
                    updateExistingItems,
                    Math.max(insertIndex, 0));
        } else {
            // Without a context or a resizable layout manager, the whole adapter is refreshed
            // instead of exact ranges.
            mBooksAdapter.notifyDataSetChanged();
        }
        super.didLoadMoreBooks(response);
    }

    @Override
    public LTBookListRecyclerAdapter getBookListAdapter(LTMutableBookList bookList, String listName) {
        // Both widths are converted to dp by dividing by density so they can be compared.
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float columnWidth = getResources().getDimension(R.dimen.book_list_column_width_horizontal) / metrics.density;
        float screenWidth = metrics.widthPixels / metrics.density;

        // A column wider than half the screen becomes one full-width column less 16dp. For
        // example, a 200dp column on a 360dp screen gives 344dp.
        if (columnWidth > screenWidth / 2) {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(screenWidth - 16));
        } else {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(columnWidth));
        }
        ((AutofitRecyclerView) mRecyclerView).setCountColumn(0);
        // The adapter is built over the mResizableListItems reference current at this moment;
        // later reassignments reach it only through setResizableListItems.
        mRecyclerView.invalidate();
        return new LTBookListRecyclerAdapter(bookList, listName, mResizableListItems);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set when any book lacks cover sizes. The grid fallback after super.onActivityCreated
        // depends on it.
        boolean replaceAdapter = false;
        LTBookList bookList = getBookList();
        if (supportsResizableItems()) {
            int count = getAdditionalRecyclerItemsCount();
            // Takes the books from the first one without coordinates, with the extras subtracted
            // and the result never below 0.
            List<? extends BookMainInfo> safeList = BookCoordinatesCalculator.getFixedListFromLtBookList(bookList, mResizableListItems.size() - count > 0 ?  mResizableListItems.size() - count : 0);
            for (BookMainInfo safeBook : safeList) {
                // The loop does not stop at the first bad book; one null book or zero cover side
                // is enough to force the fallback.
                if (safeBook == null || safeBook.getCoverWidth() == 0 || safeBook.getCoverHeight() == 0) {
                    replaceAdapter = true;
                }
            }

            if (getContext() != null && !replaceAdapter &&
                    mRecyclerView.getLayoutManager() instanceof ResizableLayoutManager && supportsResizableItems()) {
                // Coordinates are computed from scratch only when none are kept. Otherwise the
                // existing lists are reused as they are.
                if (mResizableListItems.size() == 0) {
                    final BookCoordinatesCalculator.BookCoordinatesResult result = computeBookCoordinates(safeList, getContext());
                    mResizableListItems = result.resizableListItemsFlat;
                    mResizableListItemRows = result.resizableListItemRowArray;
                }
                ((ResizableLayoutManager) mRecyclerView.getLayoutManager()).setCoordinates(mResizableListItemRows,
                        mResizableListItems);
                // If the kept entries, minus the extras, do not match the book count, the
                // remaining books are appended. Existing rows are reworked only when entries
                // already exist.
                if (!(mResizableListItems.size() - count == getBookList().size())) {
                    appendCoordinates(mResizableListItems,
                            mResizableListItemRows,
                            mResizableListItems.size() > 0,
                            Math.max(mResizableListItems.size() - count, 0));
                }
            }
        }
        // Registers this fragment as a delegate of the list and of the global list manager, so the
        // load and clear callbacks in this class are invoked.
        bookList.addDelegate(this);

        LTBookListManager.getInstance().addDelegate(this);
        // The exact list name decides the postponed flag passed to analytics.
        final boolean isPostponedBooks = "Postponed books".equals(getListName());
        final LTBookList list = bookList;
        // The book list is handed over as a supplier, so the conversion runs only when the tracker
        // calls it.
        Analytics.INSTANCE.getAppAnalytics().trackLoadedBooksInListView(
                () -> BookHelper.convertToList(list, isPostponedBooks),
                getListName(),
                isPostponedBooks
        );
        // Runs after the coordinates are set and before the fallback, which then overrides
        // whatever the base setup installed.
        super.onActivityCreated(savedInstanceState);
        // Some books have no cover sizes: fall back to a plain grid
        if (replaceAdapter && supportsResizableItems()) {
            // A stored column count of 0, as set in getBookListAdapter, is treated as one column.
            final int columnCount = ((AutofitRecyclerView) mRecyclerView).getColumnCount() == 0 ? 1 : ((AutofitRecyclerView) mRecyclerView).getColumnCount();
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            if (columnCount == 1 && ((AutofitRecyclerView) mRecyclerView).getColumnCount() != 1) {
                ((AutofitRecyclerView) mRecyclerView).setCountColumn(0);
            }
            // From here the adapter draws ordinary cards, and the lists are detached from it.
            mBooksAdapter.setAreItemsResizable(false);

            RecyclerView.ItemDecoration decoration = null;
            mBooksAdapter.setResizableListItems(null);
            // Finds the last ResizableMarginItemDecorator. It is replaced by centered 4-unit
            // margins only if one was found.
            for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
                if (mRecyclerView.getItemDecorationAt(i) instanceof ResizableMarginItemDecorator) {
                    decoration = mRecyclerView.getItemDecorationAt(i);
                }
            }
            if (decoration != null) {
                mRecyclerView.removeItemDecoration(decoration);
                mRecyclerView.addItemDecoration(new CenteredMarginItemDecorator(4, 4, 4, 4));
            }
        }
        // Runs after the fallback too, so the adapter ends up holding the field's current list in
        // both paths.
        if (supportsResizableItems()) {
            mBooksAdapter.setResizableListItems(mResizableListItems);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen size changes alter every coordinate, so the lists are emptied. They are neither
        // recomputed nor applied here.
        mResizableListItems = new ArrayList<>();
        mResizableListItemRows = new SparseArrayCompat<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (supportsResizableItems()) {
            // Replaces the decoration at index 0. Installing ResizableLayoutManager here is what
            // every later instanceof check relies on.
            mRecyclerView.removeItemDecorationAt(0);
            mRecyclerView.setLayoutManager(new ResizableLayoutManager());
            mRecyclerView.addItemDecoration(new ResizableMarginItemDecorator());
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_books_resizable_list;
    }

    @Override
    public void onResume() {
        // Only applies when a non-resizable manager, such as the grid fallback, is in place but
        // coordinates exist; the adapter's resizable flag is then set from supportsResizableItems.
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            if (!(mRecyclerView.getLayoutManager() instanceof ResizableLayoutManager)) {
                if (mResizableListItems.size() > 0) {
                    mBooksAdapter.setAreItemsResizable(supportsResizableItems());
                }
            }
        }

        super.onResume();
    }

    /**
     * Default off. While false, most methods in this class return early or skip their resizable
     * branches.
     */
    public boolean supportsResizableItems() {
        return false;
    }

    @Override
    public void refresh(boolean force) {
        if (getContext() == null) {
            return;
        }
        // Once more than 20 entries exist, the layout is rebuilt for the first 20 books only, with
        // offset 0, before the base refresh reloads. For example, 45 entries shrink to the
        // coordinates of 20 books.
        if (mResizableListItems.size() > 20) {
            final List<? extends BookMainInfo>
                    list = BookCoordinatesCalculator.getFixedListFromLtBookList(getBookList(), 0);
            final BookCoordinatesCalculator.BookCoordinatesResult result =
                    computeBookCoordinates(list.subList(0, Math.min(list.size(), 20)), getContext());
            mResizableListItems = result.resizableListItemsFlat;
            mResizableListItemRows = result.resizableListItemRowArray;
            applyCoordinates();
        }
        super.refresh(force);
    }

    @NonNull
    public final BookCoordinatesCalculator.BookCoordinatesResult computeBookCoordinates(List<? extends BookMainInfo> books, @NotNull Context context) {
        // Sizes are in pixels from the default display. maxHeight and screenWidth in the provider
        // depend on them.
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        final int screenWidth = size.x;
        final int screenHeight = size.y;
        final Resources resources = context.getResources();
        final int ratingBarHeight = Math.round(resources.getDimension(R.dimen.resizable_card_rating_bar_height));
        // Default card height is 250dp on tablets and 120dp on phones.
        final int defaultHeight = UiUtils.dpToPx(Utils.isTablet(context) ? 250 : 120);
        final int horizontalMargin = Math.round(resources.getDimension(R.dimen.resizable_card_horizontal_margin));
        final int verticalMargin = Math.round(resources.getDimension(R.dimen.resizable_card_vertical_margin));
        final int authorTitleHeight = Math.round(resources.getDimension(R.dimen.resizable_card_author_title_height));
        final int authorTitleMarginTop = Math.round(resources.getDimension(R.dimen.resizable_card_author_title_margin_top));
        final int bookTitleMarginTop = Math.round(resources.getDimension(R.dimen.resizable_card_book_title_margin_top));
        final int additionalWidth = UiUtils.dpToPx(ADDITIONAL_HORIZONTAL_PADDING);
        final int buttonTextHeight = (int) context.getResources().getDimension(R.dimen.resizable_card_button_text_height);
        // Button margin is twice the border width, plus twice the horizontal padding, plus 6dp.
        // minWidth adds it to button text widths.
        final int buttonBtnMargin = Math.round(context.getResources().getDimension(R.dimen.resizable_card_button_width_border) * 2 +
                context.getResources().getDimension(R.dimen.resizable_card_button_horizontal_padding) * 2 +
                additionalWidth);
        final int bookTitleHeight = Math.round(resources.getDimension(R.dimen.resizable_card_book_title_height));
        final int bookTitleVerticalMargin = Math.round(resources.getDimension(R.dimen.resizable_card_book_title_margin_top));
        final int buttonPaddingVertical = (int) context.getResources().getDimension(R.dimen.resizable_card_button_padding_vertical);
        final int optionsHeight = Math.round(resources.getDimension(R.dimen.resizable_card_options_height));
        final int footerHeight = Math.round(resources.getDimension(R.dimen.resizable_card_footer_height));

        final Rect bounds = new Rect();
        // The TextView serves only to get a Paint at the app's text settings. setTextSize(float)
        // takes sp. The single bounds Rect is overwritten by every measurement.
        final TextView textView = new TextView(context);
        textView.setTextSize(12);
        final Paint paint = textView.getPaint();
        final String testString = "Ш";
        paint.getTextBounds(testString, 0, testString.length(), bounds);
        final int maxHeight = bounds.width();
        final String pdfLabel = context.getString(R.string.pdf_for_label);
        // Labels are measured in upper case.
        paint.getTextBounds(pdfLabel.toUpperCase(), 0, pdfLabel.length(), bounds);
        final int pdfForWidth = bounds.width();
        final String textForLabel = context.getString(R.string.text_for_label);
        paint.getTextBounds(textForLabel.toUpperCase(), 0, textForLabel.length(), bounds);
        final int textForWidth = bounds.width();
        final String draftLabel = context.getString(R.string.draft_for_label);
        paint.getTextBounds(draftLabel.toUpperCase(), 0, draftLabel.length(), bounds);
        final int draftForWidth = bounds.width();

        final String audioLabel = context.getString(R.string.book_details_audio_version);
        paint.getTextBounds(audioLabel.toUpperCase(), 0, audioLabel.length(), bounds);
        final int audioForWidth = bounds.width();

        final User user = AccountManager.getInstance().getUser();
        // Any non-zero biblio type makes the user a library user, which selects the take/request
        // buttons in minWidth.
        final boolean isBiblioUser = user != null && user.getBiblioType() != 0;
        final boolean isSubscriptionActive = SubscriptionHelper.doesUserHaveSubscription("any");
        // getPaint returns the same Paint object, so from here buttonPaint and paint both measure
        // 14sp bold. The label widths above were already captured at 12sp.
        textView.setTextSize(14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        Paint buttonPaint = textView.getPaint();

        final String buyInTextBook = context.getString(R.string.action_read);
        buttonPaint.getTextBounds(buyInTextBook.toUpperCase(), 0, buyInTextBook.length(), bounds);
        final int buyWidth = bounds.width();

        final String buyInTextAudio = context.getString(R.string.action_read);
        buttonPaint.getTextBounds(buyInTextAudio.toUpperCase(), 0, buyInTextAudio.length(), bounds);
        final int buyTextForAudioWidth = bounds.width();

        final String takeAsFreeInText = context.getString(R.string.action_take_as_free);
        buttonPaint.getTextBounds(takeAsFreeInText.toUpperCase(), 0, takeAsFreeInText.length(), bounds);
        final int takeAsFreeBtnWidth = bounds.width();

        final String requestInText = context.getString(R.string.action_request);
        buttonPaint.getTextBounds(requestInText.toUpperCase(), 0, requestInText.length(), bounds);
        final int requestBtnWidth = bounds.width();

        final String downloadInText = context.getString(R.string.action_download);
        buttonPaint.getTextBounds(downloadInText.toUpperCase(), 0, downloadInText.length(), bounds);
        final int downloadBtnWidth = bounds.width();

        final String preorderInText = context.getString(R.string.preorder_subscribe_on_release);
        buttonPaint.getTextBounds(preorderInText.toUpperCase(), 0, preorderInText.length(), bounds);
        final int preorderBtnWidth = bounds.width();

        final String getFreeText = context.getString(R.string.action_get_free);
        buttonPaint.getTextBounds(getFreeText.toUpperCase(), 0, getFreeText.length(), bounds);
        final int getFreeBtnWidth = bounds.width();

        // Ratings width is the star dimension plus six 8dp gaps.
        final int ratingsWidth = Math.round(context.getResources().getDimension(R.dimen.resizable_card_star_width) + UiUtils.dpToPx(8) * 6);
        // The postpone width plus the button margin is the fixed part reserved for cards of view
        // type 0.
        final int postponeWidth = (int) (context.getResources().getDimension(R.dimen.resizable_card_postpone_width) + buttonBtnMargin);

        final boolean isBiblio = isBiblioUser;
        // The calculator calls back into this provider. Every value it returns was captured above,
        // except the header values, the price width and minWidth's per-book choice, which are
        // taken at call time.
        final BookCoordinatesCalculator.BookCoordinatesResult result =
                BookCoordinatesCalculator.calculateCoordinates(books, new BookCoordinatesCalculator.AdditionalSizeProvider() {
                    @Override
                    public int additionHeight() {
                        // Extra height added to a card beyond its cover: author and book titles
                        // with their margins, the rating bar and the button text with its padding.
                        return authorTitleHeight + authorTitleMarginTop + bookTitleVerticalMargin + bookTitleHeight + ratingBarHeight + bookTitleMarginTop + buttonTextHeight + buttonPaddingVertical;
                    }

                    @Override
                    public int footerHeight() {
                        return footerHeight;
                    }

                    @Override
                    public int additionalWidth() {
                        return 0;
                    }

                    @Override
                    public int defaultHorizontalMargin() {
                        return horizontalMargin;
                    }

                    @Override
                    public int defaultVerticalMargin() {
                        return verticalMargin;
                    }

                    @Override
                    public boolean hasHeaderHorizontalMargin() {
                        // Delegates to the fragment's overridable header settings, read each time
                        // the calculator asks.
                        return hasHeaderAdditionalMargin();
                    }

                    @Override
                    public int headerHeight() {
                        return getHeaderHeight();
                    }

                    @Override
                    public int screenWidth() {
                        return screenWidth;
                    }

                    @Override
                    public int maxHeight() {
                        // The height limit is 70% of the screen height. For example, 2000px gives
                        // 1400px.
                        return (int) (screenHeight * 0.7f);
                    }


                    @Override
                    public int defaultHeight() {
                        return defaultHeight;
                    }

                    @Override
                    public int minWidth(BookMainInfo book, int viewType) {
                        int limitWidth;
                        // View type 0 reserves room for the postpone control plus the button
                        // margin; other types reserve only the button margin.
                        if (viewType == 0) {
                            limitWidth = postponeWidth;
                        } else {
                            limitWidth = buttonBtnMargin;
                        }
                        // The format label is chosen in this order: PDF, when the book is a PDF
                        // and the label is non-empty; draft; text, when the book type is not 1;
                        // audio otherwise. The ratings width is added except for view type 2.
                        int minFormatWidth = (book.getClassifier().isPdf() && pdfLabel.length() > 0 ? pdfForWidth :
                                (book.isDraft()) && draftLabel.length() > 0 ? draftForWidth : book.getBookType() != 1 ? textForWidth : audioForWidth) + ( viewType != 2 ? ratingsWidth : 0);
                        int minTextButtonWidth;
                        // The first matching branch picks the action button text: owned, library
                        // user, free, gift, subscription, subscribe-on-release without preorder,
                        // or price. Owned and free books do not add limitWidth. The minimum is the
                        // larger of the format width and the button width.
                        if (book.isMine()) {
                            if (book.isDownloaded()) {
                                final int buyBookTextWidth = book.isAudio() ? buyTextForAudioWidth : buyWidth;
                                minTextButtonWidth = Math.max(buyBookTextWidth, minFormatWidth);
                            } else {
                                minTextButtonWidth = Math.max(downloadBtnWidth, minFormatWidth);
                            }
                        } else if (isBiblio) {
                            if (book.isAvailableInLibrary()) {
                                minTextButtonWidth = Math.max(minFormatWidth, limitWidth + takeAsFreeBtnWidth);
                            } else {
                                minTextButtonWidth = Math.max(minFormatWidth, limitWidth + requestBtnWidth);
                            }
                        } else if (book.isFree()) {
                            minTextButtonWidth = Math.max(minFormatWidth, getFreeBtnWidth + Math.round(buttonBtnMargin));
                        } else if (BookHelper.canGetAsGift(book) || book.isInGifts()) {
                            minTextButtonWidth = Math.max(minFormatWidth, limitWidth + takeAsFreeBtnWidth);
                        } else if (isSubscriptionActive && SubscriptionHelper.isBookAvailableBySubscription(book)) {
                            final int baseText = book.isAudio() ? buyTextForAudioWidth : buyWidth;
                            minTextButtonWidth = Math.max(minFormatWidth, limitWidth + baseText);
                        } else if (book.canSubscribeOnRelease() && !book.canPreorder()) {
                            minTextButtonWidth = Math.max(minFormatWidth, limitWidth + preorderBtnWidth);
                        } else {
                            // The price is measured at call time with the bold button paint,
                            // reusing the shared bounds. For example, with type 0, postpone 100,
                            // price 60 and format 90, the result is max(160, 90) = 160.
                            final String formattedPrice = BookHelper.getFormattedPrice(book.getPrice());
                            buttonPaint.getTextBounds(formattedPrice, 0, formattedPrice.length(), bounds);
                            minTextButtonWidth = Math.max(limitWidth + bounds.width(), minFormatWidth);
                        }
                        return minTextButtonWidth;
                    }

                    @Override
                    public int viewTypeCount() {
                        // View types are 0, 1 and 2, matching the branches of minWidth.
                        return 3;
                    }

                    @Override
                    public int screenHeight() {
                        return screenHeight;
                    }
                });
        return result;
    }

    public int getHeaderHeight() {
        return 0;
    }

    public boolean hasHeaderAdditionalMargin() {
        return true;
    }

    /**
     * Lays out the books from index itemCount onward and merges them into the given lists, which
     * are changed in place unless a full rebuild is chosen. With updateExisted true, the last
     * stored row is dropped first. The merged lists become the fields and are applied.
     */
    public final void appendCoordinates(@NotNull final List<ResizableLayoutManager.ResizableListItem> flatRecyclerCoordinates,
                                   @NotNull final SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>> rowArrayRecyclerCoordinates,
                                   final boolean updateExisted, int itemCount) {
        if (getContext() == null) {
            return;
        }
        int listSize = getBookList().size();
        List<ResizableLayoutManager.ResizableListItem> resultList;
        SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>> resultRows;
        final int headerOffset;
        // A start of 0, or one past the book count, rebuilds everything. The header offset is then
        // 0, so the newly computed header entry is kept.
        final boolean refreshAll = listSize < itemCount || itemCount == 0;
        if (refreshAll) {
            resultList = new ArrayList<>();
            resultRows = new SparseArrayCompat<>();
            itemCount = 0;
            headerOffset = 0;
        } else {
            resultList = flatRecyclerCoordinates;
            resultRows = rowArrayRecyclerCoordinates;
            // With a header, the calculator's output starts with a header row and item that the
            // existing lists already contain, so they are skipped below.
            headerOffset = getHeaderHeight() > 0 ? 1 : 0;
        }

        // Needs more than 2 entries. When updateExisted is true, the trailing extra entry is still
        // present, so the cut flag is read one entry earlier.
        boolean isLastRowCutByHeight = itemCount > 0 && resultList.size() > 2 && resultList.get(resultList.size() - (updateExisted ? 2 : 1)).cutByHeight;
        // Moves the start back to the first book of the cut row so that row is refilled. For
        // example, itemCount 10 with a cut last row of 3 gives 7.
        int restItemsCount = itemCount - (!isLastRowCutByHeight ? 0 : resultRows.get(resultRows.size() - (updateExisted ? 2 : 1)).size());
        final BookCoordinatesCalculator.BookCoordinatesResult result =
                computeBookCoordinates(BookCoordinatesCalculator.getFixedListFromLtBookList(getBookList(), restItemsCount), getContext());
        // Removes the entries of the row at the highest key from the flat list, then the row
        // itself.
        if (updateExisted && resultList.size() > 0 && resultRows.size() > 0) {
            int lastRowSize = resultRows.get(resultRows.size() - 1).size();
            for (int i = 0; i < lastRowSize; i++) {
                resultList.remove(resultList.size() - 1);
            }
            resultRows.remove(resultRows.size() - 1);
        }
        if (headerOffset != 0) {
            result.resizableListItemRowArray.remove(0);
            result.resizableListItemsFlat.remove(0);
        }

        int itemsAdded = 0;

        // The first new row, at key headerOffset, replaces the cut row. Its items overwrite
        // existing slots, and those past the list's end are appended and counted in itemsAdded.
        if (isLastRowCutByHeight) {
            // The flat index where the last stored row begins.
            final int countToReplaceInSourceList = resultList.size() - resultRows.get(resultRows.size() - 1).size();
            int countToReplace = countToReplaceInSourceList;
            int i;
            for (i = countToReplaceInSourceList; i < result.resizableListItemRowArray.get(headerOffset).size() + countToReplaceInSourceList; i++) {
                if (resultList.size() > i) {
                    resultList.set(i, result.resizableListItemRowArray.get(headerOffset).get(i - countToReplace));
                } else {
                    itemsAdded++;
                    resultList.add(result.resizableListItemRowArray.get(headerOffset).get(i - countToReplace));
                }
            }
            // Replaces the row at the highest key with the recomputed row.
            resultRows.put(resultRows.size() - 1, result.resizableListItemRowArray.get(headerOffset));

            // Drop the items of the recalculated row from the flat result
            Iterator iterator = result.resizableListItemsFlat.listIterator();
            while (true) {
                if (!iterator.hasNext())
                    break;
                iterator.next();
                if (i - countToReplaceInSourceList <= 0)
                    break;
                iterator.remove();
                i--;
            }
            // Drops the merged row and shifts the later keys down by one so they stay contiguous.
            // The leftover last key is removed after the loop.
            result.resizableListItemRowArray.remove(headerOffset);
            for (int j = headerOffset + 1; j <= result.resizableListItemRowArray.size(); j++) {
                result.resizableListItemRowArray.put(j - 1, result.resizableListItemRowArray.get(j));
            }
            result.resizableListItemRowArray.remove(result.resizableListItemRowArray.size() - 1);
        }

        // New rows are keyed after the existing ones. With a header, the result's keys start at 1
        // once the header row is removed, so the offset is one less.
        final int rowKeyOffset = (headerOffset != 0 ? resultRows.size() - 1 : resultRows.size());
        // Inserts before any trailing extra entries: at itemCount, plus 1 for a header, plus the
        // items already appended for the cut row. For example, itemCount 10 with a header gives
        // index 11.
        resultList.addAll(itemCount + (headerOffset != 0 ? 1 : 0) + itemsAdded, result.resizableListItemsFlat);
        for (int i = 0; i < result.resizableListItemRowArray.size(); i++) {
            // Keys are appended in increasing order, matching SparseArrayCompat.append's fast
            // path.
            resultRows.append(result.resizableListItemRowArray.keyAt(i) + rowKeyOffset, result.resizableListItemRowArray.valueAt(i));
        }
        // The fields are replaced before applyCoordinates reads them.
        mResizableListItems = resultList;
        mResizableListItemRows = resultRows;
        applyCoordinates();
    }
}
