/*
 * Shows the user's library books as a list on top of BaseBookListFragment, supplying its
 * repository, adapter, layouts and empty state. Book rows use a horizontal library card holder,
 * while header and footer rows keep the base adapter's views. When the list changes, has books and
 * more pages remain, the fragment asks for the next page before passing the list on. It also
 * refreshes the books once the activity is created. The empty state gets a button whose click goes
 * to EmptyStateClickListener with the host activity.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import generated.lambdas.ui.fragments.listeners.EmptyStateClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontalLibrary;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter;

public class LibraryBooksListFragment extends BaseBookListFragment {

    public static final String LIST_NAME = "Library books";

    @NotNull
    @Override
    public LTBookRecyclerAdapter createBookListAdapter(@NotNull List<? extends BookMainInfo> books, @Nullable String listName) {
        return new LTBookRecyclerAdapter(books, listName) {

            @Override
            public int getItemViewType(int position) {
                // Header and footer positions keep the base adapter's view type. Every other
                // position returns 11, the value onCreateViewHolder checks before building a
                // library card holder.
                if (isHeader(position) || isFooter(position)) {
                    return super.getItemViewType(position);
                }
                return 11;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only type 11 gets the horizontal library card, bound with the list name passed
                // to the adapter. Any other type is built by the base adapter.
                if (viewType == 11) {
                    View v = AppConfigurationHelper.inflateView(parent, R.layout.listitem_book_card_horizontal_async, parent, false);
                    return new BookViewHolderHorizontalLibrary(v, listName);
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }
        };
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        return LTBookListManager.getInstance().getUserLibraryBooksRepository();
    }

    @Override
    public View inflateEmptyView(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent, inflate attaches the layout and returns the parent, so the empty
        // view is then found from there by id. With a null parent, the layout root is returned
        // instead.
        View view = inflater.inflate(R.layout.my_book_library_booklist_empty_state, parent);
        View emptyView = view.findViewById(R.id.ll_library_booklist_empty_view);
        return emptyView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Books are refreshed after the base setup has run, so the view model is in place when the
        // refresh is asked for.
        getBooklistViewModel().refreshBooks();
    }

    @Override
    public void onBookListChanged(@Nullable List<? extends BookMainInfo> bookList) {
        // Each non-empty update while hasMore is true requests another page, so requests go on as
        // updates arrive until hasMore turns false. A null or empty list triggers no request.
        if (bookList != null && !bookList.isEmpty() && getBooklistViewModel().hasMore()) {
            getBooklistViewModel().loadMore();
        }
        super.onBookListChanged(bookList);
    }

    @Override
    public void setupEmptyStateView(View baseEmptyView) {
        // The cast assumes the fragment is hosted by a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        Button toStoreView = baseEmptyView.findViewById(R.id.btn_library_booklist_empty_state);
        // If the empty layout has no such button, no click handler is set.
        if (toStoreView != null) {
            toStoreView.setOnClickListener(new EmptyStateClickListener(activity));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list_postponed;
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }

    @Override
    public String getScreenName() {
        return "LIBRARY_BOOKS_FRAGMENT";
    }

}
