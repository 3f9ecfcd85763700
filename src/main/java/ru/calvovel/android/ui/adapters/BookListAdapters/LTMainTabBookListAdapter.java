/*
 * Shows a main-tab book list as resizable book cards, with headers and footers handled by the
 * superclass. showBookInfo, fixed at construction, chooses between the full card layout and the
 * cut layout without book info. Both holder kinds receive the same click handler. It opens the
 * book screen in the current activity and records analytics for the tap.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import common.view.layout.inflation.ViewInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.store.holders.resizablebook.BaseResizableBookMainTabViewHolder;
import ru.calvovel.android.store.holders.resizablebook.CutResizableBookMainTabViewHolder;
import ru.calvovel.android.store.holders.resizablebook.ResizableBookMainTabViewHolder;
import ru.calvovel.android.store.holders.resizablebook.ResizableBookResources;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.SubscriptionHelper;

public class LTMainTabBookListAdapter extends LTBookListRecyclerAdapter {
    /**
     * Read in onCreateViewHolder, so changing it only affects holders created afterwards.
     */
    public boolean showBookInfo;

    public LTMainTabBookListAdapter(LTBookList books, String listName, boolean showBookInfo) {
        super(books, listName);
        this.showBookInfo = showBookInfo;
    }

    /**
     * Each call builds a new lambda, so each created holder gets its own handler. The position
     * passed in is forwarded to trackOpen as given.
     */
    public Function2<Integer, BookMainInfo, Unit> getItemOnClickListener() {
        return (position, bookItem) -> {
            AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
            // With no current activity, the tap does nothing and sends no analytics.
            if (activity != null) {
                long bookId = bookItem.getHubId();
                // The current activity must implement BaseNavigation, or the cast on the next line
                // throws ClassCastException.
                BookFragment fragment = BookFragment.newInstance(bookId, false, bookItem.getCoverUrl(), bookItem.getTitle(), bookItem.isAudio(), "sequence");
                ((BaseNavigation) activity).pushFragment(fragment);
                // An empty or null list name is tracked as a tap from a genre list. A non-empty
                // name is tracked as a tap from that named list.
                if (TextUtils.isEmpty(mListName)) {
                    Analytics.INSTANCE.getAppAnalytics().trackTapBookFromGenreList(String.valueOf(bookId));
                } else {
                    Analytics.INSTANCE.getAppAnalytics().trackTapBookFromList(String.valueOf(bookId), mListName);
                }
                Analytics.INSTANCE.getAppAnalytics().trackOpen(bookId, position, mListName, null);
            }

            // The handler is a Kotlin Function2, so it must return Unit.INSTANCE, not null.
            return Unit.INSTANCE;
        };
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position) || isFooter(position)) {
            return super.getItemViewType(position);
        } else {
            // Every non-header, non-footer row is a book card of type 7.
            return 7;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseResizableBookMainTabViewHolder) {
            // Converts the adapter position to a book index. For example, with 2 headers, position
            // 5 reads book 3.
            int ncorrectPosition = hasHeaders() ? position - mHeaderViews.size() : position;
            final BookMainInfo bookItem = mBooks.bookAtIndex(ncorrectPosition);
            ((BaseResizableBookMainTabViewHolder) holder).build(bookItem, mListName);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 7) {
            if (showBookInfo) {
                View view = ViewInflater.inflate(parent, R.layout.list_item_resizable_book_main_tab, parent, false);
                return new ResizableBookMainTabViewHolder(
                        view,
                        getItemOnClickListener(),
                        new ResizableBookResources(parent.getContext()),
                        () -> LTLocaleHelper.getInstance().getCurrentLocale(),
                        bookItem -> !SubscriptionHelper.shouldShowReadBySubscription(bookItem)
                );
            } else {
                View view = ViewInflater.inflate(parent, R.layout.list_item_resizable_book_main_tab_none_info, parent, false);
                return new CutResizableBookMainTabViewHolder(
                        view,
                        getItemOnClickListener(),
                        new ResizableBookResources(parent.getContext()),
                        () -> LTLocaleHelper.getInstance().getCurrentLocale(),
                        bookItem -> !SubscriptionHelper.shouldShowReadBySubscription(bookItem)
                );
            }
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
