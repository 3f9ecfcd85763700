/*
 * Feeds a RecyclerView with a book list that is wrapped by arbitrary header and footer views.
 * Adapter positions run headers first, then one row per book from mBooks, then footers, and every
 * lookup subtracts the header count to reach the book index. getItemViewType picks a header/footer
 * frame, a resizable card or a horizontal card; onCreateViewHolder creates the matching holder and
 * onBindViewHolder fills it, placing header and footer views inside a recycled FrameLayout through
 * prepareCustomView. Book taps push a BookFragment onto the current activity, which is cast to
 * BaseNavigation, and send an open event to analytics. mContext is set only in
 * onAttachedToRecyclerView, and holder builds receive it.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal;
import ru.calvovel.android.commons.views.CustomViewAdapter;
import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.ui.adapters.holders.BookViewHolder;
import ru.calvovel.android.ui.adapters.holders.ResizableBookViewHolder;
import ru.calvovel.android.ui.adapters.holders.mainTab.BookViewHolderMainTab;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.ui.fragments.HolderBindListener;
import ru.calvovel.android.ui.views.FourBookBanner;
import ru.calvovel.android.ui.views.SelectionView;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.BookHelper;

public class LTBookListRecyclerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CustomViewAdapter{

    /**
     * Default sequenceId handed to holder builds when the list is not tied to a sequence; the two
     * shorter constructors pass it.
     */
    public static final long NO_SEQUENCE_ID = -1L;
    /**
     * Tag value marking a header or footer view whose width prepareCustomView sets to the hosting
     * frame's width after layout.
     */
    public static final String FIX_MY_BOOK_LIST_REGISTER_VIEW_WIDTH_TAG = "fix_width_tag";
    public static final int MARGIN_DP = 2;

    /**
     * Per-row layout hints; when items are resizable, onBindViewHolder reads cutByHeight and
     * selectedViewType from an entry of this list for a resizable holder.
     */
    public List<ResizableLayoutManager.ResizableListItem> resizableListItems;
    /**
     * When true, every book row gets the resizable view type; the constructor sets it only for a
     * non-null, non-empty resizableListItems.
     */
    public boolean areItemsResizable;

    public String mListName = null;
    public long sequenceId = NO_SEQUENCE_ID;

    @Override
    public int getHeaderViewsCount() {
        return mHeaderViews == null? 0: mHeaderViews.size();
    }

    @Override
    public int getFooterViewsCount() {
        return mFooterViews == null? 0: mFooterViews.size();
    }

    /**
     * View type ids. getItemViewType here produces only HEADER, FOOTER, ITEM_RESIZABLE and
     * BOOK_HORIZONTAL, and onCreateViewHolder also accepts BOOK_READ_CARD; any other id makes it
     * throw.
     */
    public static final class ViewType {
        public static final int ITEM_VIEW_TYPE_HEADER                  = 0;
        public static final int ITEM_VIEW_TYPE_FOOTER                  = 1;
        public static final int ITEM_VIEW_TYPE_BOOK_READ_CARD          = 3;
        public static final int ITEM_VIEW_TYPE_BOOK_HORIZONTAL         = 4;
        public static final int ITEM_VIEW_TYPE_ITEM_RESIZABLE          = 5;
        public static final int ITEM_VIEW_TYPE_SEQUENCE                = 6;
        public static final int ITEM_VIEW_TYPE_ITEM_MAIN               = 7;
        public static final int ITEM_VIEW_TYPE_MY_BOOK                 = 8;
        public static final int ITEM_VIEW_TYPE_SEQUENCE_RESIZABLE      = 9;
        public static final int ITEM_VIEW_TYPE_SUBSCRIPTION_BOOK       = 10;
        public static final int ITEM_VIEW_TYPE_LIBRARY_BOOK            = 11;
        public static final int ITEM_VIEW_TYPE_POSTPONED_BOOK          = 12;
        public static final int ITEM_VIEW_TYPE_SEARCH_BOOK_HORIZONTAL  = 13;
        public static final int ITEM_VIEW_TYPE_NATIVE_ADS              = 14;
        public static final int ITEM_VIEW_TYPE_SUBSCRIPTION_ADS        = 15;
    }

    //логический список книг
    public LTBookList mBooks;

    /**
     * Optional hook called at the very start and very end of every onBindViewHolder, around the
     * holder-specific work.
     */
    @Nullable public HolderBindListener holderBindListener;

    /**
     * Views shown before and after the books; the add methods check contains first, so neither
     * list holds the same view twice.
     */
    public List<View> mHeaderViews;
    public  List<View> mFooterViews;

    /**
     * Context captured on attach and handed to every holder build; null until
     * onAttachedToRecyclerView runs.
     */
    public Context mContext;

    public LTBookListRecyclerAdapter(LTBookList books, String listName) {
        this(books, listName, NO_SEQUENCE_ID, null );
    }

    public LTBookListRecyclerAdapter(LTBookList books, String listName, List<ResizableLayoutManager.ResizableListItem> recomListItems) {
        this(books, listName, NO_SEQUENCE_ID, recomListItems );
    }

    /**
     * Items count as resizable only for a non-null, non-empty recomListItems, so an empty list
     * behaves the same as null.
     */
    public LTBookListRecyclerAdapter(LTBookList books, String listName, long sequenceId, List<ResizableLayoutManager.ResizableListItem> recomListItems) {

        this.mBooks = books;

        mHeaderViews = new ArrayList<>();
        mFooterViews = new ArrayList<>();
        mListName = listName;

        this.sequenceId = sequenceId;
        this.areItemsResizable = recomListItems != null && recomListItems.size() > 0;
        this.resizableListItems = recomListItems;
    }

    /**
     * True only with no books, no headers and no footers, since getItemCount sums all three.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public int getBookSize() {
        return mBooks.size();
    }

    public List<View> getHeaderViews() {
        return mHeaderViews;
    }

    public List<View> getFooterViews() {
        return mFooterViews;
    }

    /**
     * i is a book index, not an adapter position; callers subtract the header count before
     * calling.
     */
    public BookMainInfo getBookItemByPosition(int i) {
        return mBooks.bookAtIndex(i);
    }

    public long getBookIdByPosition(int i) {
        return mBooks.bookIdAtIndex(i);
    }

    /**
     * Headers come first, so a header's adapter position equals its list index: the third header
     * is announced at position 2. A view already present is ignored.
     */
    public void addHeaderView(@NonNull View itemView) {
        if (!mHeaderViews.contains(itemView)){
            mHeaderViews.add(itemView);
            notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    /**
     * position must lie between 0 and the header count, as List.add requires; later headers shift
     * down by one.
     */
    public void addHeaderView(int position, @NonNull View itemView) {
        if (!mHeaderViews.contains(itemView)){
            mHeaderViews.add(position, itemView);
            notifyItemInserted(position);
        }
    }

    /**
     * Besides announcing the removal, detaches the view from the frame currently hosting it so it
     * can be attached elsewhere.
     */
    public void removeHeader(View view) {
        int pos = mHeaderViews.indexOf(view);
        if (pos != -1){
            mHeaderViews.remove(pos);
            notifyItemRemoved(pos);
            if (view.getParent() != null) ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    /**
     * The new footer is the last row: with 2 headers, 5 books and now 1 footer it is announced at
     * 5 + 2 + 1 - 1 = 7.
     */
    public void addFooterView(@NonNull View itemView) {
        if (!mFooterViews.contains(itemView)){
            mFooterViews.add(itemView);
            notifyItemInserted(getBookSize() + mHeaderViews.size() + mFooterViews.size() - 1);
        }
    }

    /**
     * The footer at index pos sits at books + headers + pos, e.g. 5 + 2 + 0 = 7 for the first
     * footer in the example above.
     */
    public void removeFooter(View view) {
        int pos = mFooterViews.indexOf(view);
        if (pos != -1){
            mFooterViews.remove(pos);
            notifyItemRemoved(getBookSize() + mHeaderViews.size() + pos);
            if (view.getParent() != null) ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    public boolean hasHeaders(){
        return !mHeaderViews.isEmpty();
    }

    public boolean hasFooters(){
        return !mFooterViews.isEmpty();
    }

    public boolean hasHeader(View header){
        return mHeaderViews.contains(header);
    }

    public boolean hasFooter(View footer){
        return mFooterViews.contains(footer);
    }

    /**
     * Positions 0 up to the header count minus one are headers.
     */
    public boolean isHeader(int position){
        return position < mHeaderViews.size() && hasHeaders();
    }

    /**
     * The last footer-count positions are footers; with 8 rows and 1 footer only position 7 is.
     */
    public boolean isFooter(int position){
        return position >= getItemCount() - mFooterViews.size() && hasFooters();
    }

    public boolean containsHeader(@NonNull View view){
        return mHeaderViews.contains(view);
    }

    //переопределяем getter, чтобы 'добавить' количество хидеров и футеров
    @Override
    public int getItemCount() {
        return
                getBookSize()
                        + mHeaderViews.size()
                        + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer checks come first, so those positions keep their frame type even in
        // resizable mode; all other positions get ITEM_RESIZABLE when resizable, otherwise
        // BOOK_HORIZONTAL.
        if (isHeader(position))
            return ViewType.ITEM_VIEW_TYPE_HEADER;
        else if (isFooter(position))
            return ViewType.ITEM_VIEW_TYPE_FOOTER;
        else if (areItemsResizable)
            return ViewType.ITEM_VIEW_TYPE_ITEM_RESIZABLE;
        else if (LitresApp.getInstance().isUnitedApp())
            return ViewType.ITEM_VIEW_TYPE_BOOK_HORIZONTAL;
        else
            return ViewType.ITEM_VIEW_TYPE_BOOK_HORIZONTAL;
    }

    /**
     * Headers and footers use the negated hash code of their view and books use their hub id, so a
     * row's id follows its content rather than its position.
     */
    @Override
    public long getItemId(int position) {
        if(position > getItemCount())
            return NO_ID;

        if(position < mHeaderViews.size())
            return -mHeaderViews.get(position).hashCode();
        else if(position >= mHeaderViews.size() + getBookSize())
            return -mFooterViews.get(position - mHeaderViews.size() - getBookSize()).hashCode();

        // Converts the adapter position to a book index; with no headers the position is used as
        // is.
        return getBookItemByPosition(hasHeaders() ? position - mHeaderViews.size() : position).getHubId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.ITEM_VIEW_TYPE_HEADER:
            case ViewType.ITEM_VIEW_TYPE_FOOTER:
                // Headers and footers share one holder type: an empty full-width FrameLayout that
                // prepareCustomView fills with the real view at bind time.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new CustomViewHolder(frame);
            case ViewType.ITEM_VIEW_TYPE_BOOK_READ_CARD:
                View itemView = inflate(parent, R.layout.listitem_book_card);
                return new BookViewHolder(itemView, mListName);
            case ViewType.ITEM_VIEW_TYPE_BOOK_HORIZONTAL:
                View bookItem = inflate(parent, R.layout.listitem_book_card_horizontal);
                return new BookViewHolderHorizontal(bookItem, mListName, getCustomBuyActionFrom());
            case ViewType.ITEM_VIEW_TYPE_ITEM_RESIZABLE:
                View resizableItem = inflate(parent, R.layout.list_item_resizable_book_card);
                return new ResizableBookViewHolder(resizableItem, mListName);
            default:
                // Reached for any view type without a case above.
                throw new IllegalStateException("Unknown view holder type");
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; passing parent still
     * lets the XML layout params apply.
     */
    private View inflate(ViewGroup parent,  @LayoutRes int layoutId){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
    }

    /**
     * clickPos is the book index used for the lookup, while position is the adapter position
     * reported to analytics. A book that BookHelper.getBook cannot find is recorded in Crashlytics
     * and not opened, and a custom book is not opened; after an SQLException the stack trace is
     * printed and the book is still opened.
     */
    public void handleOnClickHorizontalViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final int clickPos, Activity activity) {
        BaseBookInfo item = getBookItemByPosition(clickPos);
        final long hubId = item.getHubId();

        // проверяем, не являеться ли это пользовательская книга
        try {
            Book book = BookHelper.getBook(hubId);
            if (book == null) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Wrong id for checking custom book %d" + clickPos));
                return;
            }
            if (book.isCustomBook()) {
                return;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The activity is cast to BaseNavigation, so an activity not implementing it throws
        // ClassCastException here.
        BookFragment bookFragment = BookFragment.newInstance(hubId, false, item.getCoverUrl(), item.getTitle(), item.isAudio(), getListTag());
        ((BaseNavigation)activity).pushFragment(bookFragment);

        //analytics
        Analytics.INSTANCE.getAppAnalytics().trackOpen(hubId, position, mListName , null);
    }

    /**
     * Returns null for a null or empty list name, otherwise the name with a list_ prefix, e.g.
     * popular becomes list_popular.
     */
    @Nullable
    public final String getListTag() {
        return TextUtils.isEmpty(mListName) ? null : String.format("list_%s", mListName);
    }

    /**
     * Dispatch goes by position range first, then by holder class: header and footer ranges fill
     * the hosting frame, and the book range binds according to the holder that onCreateViewHolder
     * created. Click listeners keep the book index from bind time and look the book up again when
     * tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if(holderBindListener != null) {
            holderBindListener.onStartBind(holder);
        }
        if (position < mHeaderViews.size()) {
            View headerView = mHeaderViews.get(position);
            prepareCustomView((CustomViewHolder) holder, headerView);
        } else if (position >= mHeaderViews.size() + getBookSize()) {
            View footerView = mFooterViews.get(position - getBookSize() - mHeaderViews.size());
            prepareCustomView((CustomViewHolder)holder, footerView);
        } else if (holder instanceof BookViewHolder) {
            BookViewHolder bookViewHolder = (BookViewHolder) holder;
            final int pos = hasHeaders() ? position - mHeaderViews.size() : position;
            // The current activity is fetched at tap time, not at bind time; when none is
            // available the tap does nothing.
            bookViewHolder.getView().setOnClickListener(v -> {
                AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                if (activity != null) {
                    BookMainInfo item = getBookItemByPosition(pos);
                    long hubId = item.getHubId();
                    BookFragment bookFragment = BookFragment.newInstance(hubId, false, item.getCoverUrl(), item.getTitle(), item.isAudio(),getListTag());
                    ((BaseNavigation)activity).pushFragment(bookFragment);
                    //analytics
                    Analytics.INSTANCE.getAppAnalytics().trackOpen(hubId,position, mListName,null);
                }
            });

            BookMainInfo book = getBookItemByPosition(pos);
            // Uses a resizable layout entry only when the list is long enough for the index chosen
            // and the holder is a ResizableBookViewHolder; otherwise the plain build runs.
            if (areItemsResizable && resizableListItems.size() > (hasHeaders() ? pos + 1 : pos) && holder instanceof ResizableBookViewHolder) {
                ResizableLayoutManager.ResizableListItem bookListItem = resizableListItems.get(hasHeaders() ? pos + 1 : pos);
                ((ResizableBookViewHolder)bookViewHolder).build(mContext, book, sequenceId, bookListItem.cutByHeight, bookListItem.selectedViewType);
            } else
                bookViewHolder.build(mContext, book, sequenceId);

        } else if (holder instanceof BookViewHolderHorizontal) {
            BookViewHolderHorizontal bookViewHolder = (BookViewHolderHorizontal) holder;
            final int pos = hasHeaders() ? position - mHeaderViews.size() : position;

            BookMainInfo bookMainInfo = getBookItemByPosition(pos);
            // Custom books get no click listener, and any listener from an earlier bind is
            // cleared.
            if (!bookMainInfo.isCustomBook())
                bookViewHolder.getView().setOnClickListener(v -> {
                    AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                    if (activity != null) {
                        // Passes both the adapter position and the book index; subclasses override
                        // handleOnClickHorizontalViewHolder to change what the tap does.
                        handleOnClickHorizontalViewHolder(holder, position, pos, activity);
                    }
                });
            else
                bookViewHolder.getView().setOnClickListener(null);

            bookViewHolder.build(mContext, bookMainInfo, sequenceId);
        } else if (holder instanceof BookViewHolderMainTab) {
            BookViewHolderMainTab bookViewHolder = (BookViewHolderMainTab) holder;
            final int pos = hasHeaders() ? position - mHeaderViews.size() : position;
            bookViewHolder.getView().setOnClickListener(v -> {
                AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                if (activity != null) {
                    BookMainInfo item = getBookItemByPosition(pos);
                    long hubId = item.getHubId();
                    BookFragment bookFragment = BookFragment.newInstance(hubId, false, item.getCoverUrl(), item.getTitle(), item.isAudio(),getListTag());
                    ((BaseNavigation)activity).pushFragment(bookFragment);
                    // With no list name the tap is tracked as coming from a genre list, otherwise
                    // from the named list; the generic open event follows in both cases.
                    if(TextUtils.isEmpty(mListName))
                        Analytics.INSTANCE.getAppAnalytics().trackTapBookFromGenreList(String.valueOf(getBookIdByPosition(pos)));
                    else
                        Analytics.INSTANCE.getAppAnalytics().trackTapBookFromList(String.valueOf(getBookIdByPosition(pos)), mListName);

                    //analytics
                    Analytics.INSTANCE.getAppAnalytics().trackOpen(hubId,position, mListName, null);
                }
            });

            bookViewHolder.build(mContext, getBookItemByPosition(pos));
        } else if (holder instanceof CustomViewHolder) {
            final View itemView = mFooterViews.get(position - getBookSize() - mHeaderViews.size());
            prepareCustomView((CustomViewHolder)holder, itemView);
        }

        if(holderBindListener != null) {
            holderBindListener.onFinishBind(holder);
        }
    }

    /**
     * Extra value passed to each horizontal holder at creation; null here, and subclasses can
     * override this public method.
     */
    @Nullable
    public String getCustomBuyActionFrom() {
        return null;
    }

    /**
     * Moves itemView into the holder's frame. It first detaches the view from any old parent,
     * because a View can have only one parent and addView would otherwise throw. itemView must not
     * be null, as its tag is read unconditionally.
     */
    public void prepareCustomView(final CustomViewHolder holder, View itemView){
        // removing the view from its previous parent if it's already set
        if (itemView != null && itemView.getParent() != null)
            ((ViewGroup)itemView.getParent()).removeView(itemView);
        //FourBookView logic
        if(itemView instanceof FourBookBanner){
            final View finalView = itemView;
            holder.base.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                finalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                finalView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
        }
        //Произведения logic
        if(itemView instanceof SelectionView){
            final View finalView = itemView;
            holder.base.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                finalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                finalView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
        }
        //Регистрация на "Мои книги" logic
        if (itemView.getTag() != null && itemView.getTag().equals(FIX_MY_BOOK_LIST_REGISTER_VIEW_WIDTH_TAG)) {
            final View finalView = itemView;
            final FrameLayout frameLayout = holder.base;
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs after layout, so frameLayout.getWidth() is the measured width rather
                    // than 0; the listener then unregisters itself and fires only once.
                    ViewGroup.LayoutParams layoutParams = finalView.getLayoutParams();
                    layoutParams.width = frameLayout.getWidth();
                    finalView.setLayoutParams(layoutParams);

                    // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older versions
                    // only offer the deprecated removeGlobalOnLayoutListener.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        finalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        //noinspection deprecation
                        finalView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
        // Clears whatever view an earlier bind left in this recycled frame before adding the new
        // one.
        holder.base.removeAllViews();
        holder.base.addView(itemView);
    }

    /**
     * Holder for header and footer rows; base is itemView cast to FrameLayout, so the constructor
     * needs a FrameLayout.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder{
        public FrameLayout base;
        public CustomViewHolder(View itemView) {
            super(itemView);
            base = (FrameLayout)itemView;
        }
    }

    /**
     * Replaces the whole book list and redraws every row; header and footer views stay.
     */
    public void setBooks(LTBookList list){
        mBooks = list;
        notifyDataSetChanged();
    }

    public interface OnAdapterInteractionListener{
        void openFragment(Fragment fragment);
    }



    /**
     * Changes only the flag; rows on screen keep their type until the adapter is notified of a
     * change.
     */
    public void setAreItemsResizable(boolean areItemsResizable) {
        this.areItemsResizable = areItemsResizable;
    }

    public void setListName(String listName) {
        this.mListName = listName;
    }

    /**
     * Replaces the hints without notifying; rows already bound keep their old layout until they
     * are bound again.
     */
    public void setResizableListItems(List<ResizableLayoutManager.ResizableListItem> resizableListItems) {
        this.resizableListItems = resizableListItems;
    }
}
