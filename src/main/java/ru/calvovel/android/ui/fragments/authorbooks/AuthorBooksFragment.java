/*
 * Shows an author's books in a grid, with a header spinner that switches between a popular list
 * and a new-books list held in a view model, and passes the book count to an optional listener.
 * onAttach reads the author id from the arguments and gets a view model built for that id.
 * onCreateView inflates the layout, header and footers. onViewCreated builds the adapter, restores
 * the spinner position kept in the arguments and starts observing loading and error state.
 * switchTab moves this fragment, as the list observer, between the two LiveData sources, so
 * onChanged receives only the selected list. The footer and error methods need the views from
 * onCreateView and the adapter from onViewCreated.
 */
package ru.calvovel.android.ui.fragments.authorbooks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.ui.adapters.booklistadapters.adapterutils.RecyclerViewHelper;
import ru.calvovel.android.ui.adapters.BookListAdapters.adapterutils.RecyclerViewPoolProvider;
import ru.calvovel.android.ui.fragments.author.AuthorFragment;
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter;

public class AuthorBooksFragment extends BaseFragment implements Observer<List<BookMainInfo>> {

    /**
     * Spinner position 0 selects the popular list; switchTab handles position 1 as the new-books
     * list, and any other position selects nothing.
     */
    public static final int POPULAR_TAB = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType {

    }

    public String authorId;
    public LTBookRecyclerAdapter booksAdapter;
    public AutofitRecyclerView booksGrid;
    public View progressView;
    public View errorView;
    public AuthorFragment.BooksCountListener booksCountListener;
    public AuthorBooksViewModel viewModel;
    /**
     * -1 means no list is observed yet; because it is not 0 or 1, the first switchTab call always
     * registers an observer.
     */
    public int selectedTab = -1;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View headerView;
    public Spinner spinner;
    public View loadMoreProgressFooter;
    public View mLoadMoreErrorView;

    public AuthorBooksFragment() {
    }

    /**
     * The author id goes under the key that onAttach and onCreateView both require; a fragment
     * created without it throws IllegalArgumentException when attached.
     */
    public static AuthorBooksFragment newInstance(String authorId) {
        AuthorBooksFragment fragment = new AuthorBooksFragment();
        Bundle args = new Bundle();
        args.putString("BookCardFragment.extras.authorId", authorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey("BookCardFragment.extras.authorId")) {
            throw new IllegalArgumentException("missing authorId argument");
        }
        authorId = arguments.getString("BookCardFragment.extras.authorId");
        // The view model is created once per fragment instance and comes from the fragment's own
        // store, with a factory built for this author id, so a second onAttach keeps the existing
        // one.
        if (viewModel == null) {
            final ViewModelStore viewModelStore = getViewModelStore();
            final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, AuthorBooksViewModel.ViewModelsProvider.INSTANCE.provideAuthorBooksViewModel(authorId));
            viewModel = viewModelProvider.get(AuthorBooksViewModel.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey("BookCardFragment.extras.authorId")) {
            throw new IllegalArgumentException("missing authorId argument");
        }
        View v = inflater.inflate(R.layout.fragment_author_books, container, false);
        authorId = arguments.getString("BookCardFragment.extras.authorId");

        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        booksGrid = v.findViewById(R.id.books_grid);
        progressView = v.findViewById(R.id.progress_view);
        errorView = v.findViewById(R.id.error_view);
        // The header is inflated with container only for its layout params and is not attached;
        // onViewCreated adds it to the adapter as a header row.
        headerView = inflater.inflate(R.layout.view_author_books_header, container, false);
        // Both footers are inflated against the grid for layout params only; they are added to the
        // adapter when load-more progress or a load error is shown.
        loadMoreProgressFooter = inflater.inflate(R.layout.load_more_progress_footer, booksGrid, false);
        spinner = headerView.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switchTab(position);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // The position is written back into the arguments bundle, so a recreated view
                    // reads it in onViewCreated and reopens the same list.
                    arguments.putInt("AUTHOR_FRAGMENT_SPINNER_STATE", position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });

        mLoadMoreErrorView = inflater.inflate(R.layout.load_more_error_footer, booksGrid, false);
        mLoadMoreErrorView.findViewById(R.id.loadMoreErrorRetryBtn)
                .setOnClickListener(new RetryClickListener(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Resetting the tab lets the next view's switchTab register observers on the new view
        // lifecycle, even for the same position; without it the guard would return early and no
        // list would be observed.
        selectedTab = -1;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (booksGrid != null) {
            RecyclerView.LayoutManager manager = booksGrid.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) manager;
                // prepareSaveState runs only when the LinearLayoutManager recycles its children on
                // detach.
                if (llm.getRecycleChildrenOnDetach()) {
                    booksGrid.prepareSaveState();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner starts hidden with progress showing; onChanged reveals the grid once the
        // adapter holds at least one book.
        progressView.setVisibility(View.VISIBLE);
        booksGrid.setVisibility(View.GONE);
        // The shared view pool is used only when the host activity provides one; otherwise the
        // grid keeps its own pool.
        if (getActivity() != null && getActivity() instanceof RecyclerViewPoolProvider) {
            RecyclerViewHelper.INSTANCE.configRecyclerViewPool(booksGrid, ((RecyclerViewPoolProvider) getActivity()).getBookListRecyclerViewPool());
        }
        RecyclerViewHelper.INSTANCE.configRecyclerViewLayoutManager(booksGrid);
        RecyclerViewHelper.INSTANCE.configBookViewHoldersSize(booksGrid);
        booksAdapter = new LTBookRecyclerAdapter(new ArrayList<>(), "AuthorBooks");
        // The adapter starts with an empty list, so RecyclerView waits to restore the saved scroll
        // position until books arrive.
        booksAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        booksAdapter.setHasStableIds(true);
        booksGrid.setHasFixedSize(true);
        booksGrid.setAdapter(booksAdapter);
        booksAdapter.addHeaderView(headerView);
        // requireArguments throws if the arguments are missing. setSelection may deliver its
        // callback later, so switchTab is also called directly, and the selectedTab guard makes
        // the second call do nothing.
        final int spinnerPosition = requireArguments().getInt("AUTHOR_FRAGMENT_SPINNER_STATE", 0);
        spinner.setSelection(spinnerPosition);
        switchTab(spinnerPosition);
        viewModel.getContentIsLoading().observe(getViewLifecycleOwner(), new ContentLoadingObserver(this));
        viewModel.getError().observe(getViewLifecycleOwner(), new ErrorObserver(this));
    }

    /**
     * Observers of both lists are removed before the chosen one is observed, so only one list
     * feeds onChanged. Both observers are tied to the view lifecycle, which exists only between
     * onCreateView and onDestroyView. A position other than 0 or 1 leaves no list observed and
     * selectedTab unchanged.
     */
    public final void switchTab(int pos) {
        if (selectedTab == pos) {
            return;
        }
        viewModel.getNewBookData().removeObservers(getViewLifecycleOwner());
        viewModel.getPopBooksData().removeObservers(getViewLifecycleOwner());
        switch (pos) {
            case POPULAR_TAB:
                selectedTab = pos;
                viewModel.getPopBooksData().observe(getViewLifecycleOwner(), this);
                break;
            case 1:
                selectedTab = pos;
                viewModel.getNewBookData().observe(getViewLifecycleOwner(), this);
                break;
            default:
        }

    }

    public void setBooksCountListener(AuthorFragment.BooksCountListener booksCountListener) {
        this.booksCountListener = booksCountListener;
    }

    /**
     * The progress footer is added only once. The cast assumes the layout manager set up in
     * onViewCreated is a LinearLayoutManager.
     */
    public void showLoadMoreProgressView() {
        loadMoreProgressFooter.setVisibility(View.VISIBLE);
        if (!booksAdapter.hasFooter(loadMoreProgressFooter)) {
            // The grid scrolls only if the last item was fully visible before the footer was
            // added, so a user who has scrolled up is not moved.
            boolean needToScroll = ((LinearLayoutManager) booksGrid.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition() == (booksAdapter.getItemCount() - 1);
            booksAdapter.addFooterView(loadMoreProgressFooter);

            if (booksGrid.getAdapter() != null && needToScroll) {
                booksGrid.smoothScrollToPosition(booksAdapter.getItemCount() - 1);
            }
        }
    }

    public void hideLoadMoreProgressView() {
        loadMoreProgressFooter.setVisibility(View.GONE);
        // Hiding also removes the footer, so the next showLoadMoreProgressView adds it again.
        booksAdapter.removeFooter(loadMoreProgressFooter);
    }

    @Override
    public void onChanged(@Nullable List<BookMainInfo> bookMainInfos) {
        // A null list means data is still loading, so progress is shown. A non-null empty list is
        // set on the adapter but leaves progress visible, and the listener is told the count is 0.
        if (bookMainInfos == null) {
            progressView.setVisibility(View.VISIBLE);
            booksGrid.setVisibility(View.GONE);
        } else {
            booksAdapter.setBooks(bookMainInfos);
            if (booksAdapter.getMainItemsSize() > 0) {
                progressView.setVisibility(View.GONE);
                booksGrid.setVisibility(View.VISIBLE);
            }
            if (booksCountListener != null) {
                booksCountListener.onBooksCountUpdated(booksAdapter.getMainItemsSize());
            }
        }
    }

    /**
     * With no books loaded, the full-screen error view replaces the grid and no message is shown.
     * Otherwise the grid stays, the retry footer is appended and a message depends on errorCode.
     * With itemCount 21, the grid scrolls only if position 20 was completely visible before the
     * footer went in.
     */
    public final void showLoadError(int errorCode) {
        hideLoadMoreProgressView();
        progressView.setVisibility(View.GONE);
        if (booksAdapter.getMainItemsSize() == 0) {
            booksGrid.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            booksGrid.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            final int itemCount = booksAdapter.getItemCount();
            final boolean needToScroll = ((LinearLayoutManager) booksGrid.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition() == (itemCount - 1);
            mLoadMoreErrorView.setVisibility(View.VISIBLE);
            booksAdapter.addFooterView(mLoadMoreErrorView);
            if (needToScroll && booksGrid.getAdapter() != null) {
                booksGrid.smoothScrollToPosition(booksAdapter.getItemCount() - 1);
            }
            // 200003 opens the account sign-in dialog, 200002 or 200004 shows the connection
            // snack, and any other code shows the unknown-error snack.
            if (errorCode == 200003) {
                AccountManager.getInstance().showAuthDialogWithError(R.string.signup_error_relogin_message_auth_error);
            } else if (errorCode == 200002 || errorCode == 200004) {
                showSnack(R.string.book_list_error_check_connection_toast);
            } else {
                showSnack(R.string.book_list_error_unknown);
            }
        }
    }

    @Override
    public String getScreenName() {
        // The screen name and the list name are the same string.
        return "AUTHOR BOOKS";
    }

    public String getListName() {
        return "AUTHOR BOOKS";
    }
}
