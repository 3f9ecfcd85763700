/*
 * Lists one author's series in a RecyclerView with swipe-to-refresh and progress, empty and error
 * states. onAttach obtains the view model for the author id, onCreate builds the SequenceAdapter
 * with this fragment as its item binder, and onCreateView and onViewCreated bind the views.
 * onActivityCreated then configures the list and starts observing the sequence LiveData through
 * AuthorSeriesObserver. Each time the adapter binds a series, it calls onSequenceBind, which asks
 * the view model to load that series' top items when needed.
 */
package ru.calvovel.android.ui.fragments.authorseries;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.author.ui.series.SequenceResult;
import ru.calvovel.android.commons.baseui.activity.RecyclerViewPoolProvider;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.ui.adapters.booklistadapters.adapterutils.RecyclerViewHelper;

public class AuthorSeriesFragment extends BaseFragment implements SequenceAdapter.SequenceItemBinder {

    @NonNull
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    @NonNull
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    @NonNull
    public final Lazy<SendNonFatalUseCase> sendNonFatalUseCase = KoinJavaComponent.inject(SendNonFatalUseCase.class);
    @NonNull
    public final Lazy<ImageManager> imageManager = KoinJavaComponent.inject(ImageManager.class);

    /**
     * Same string as AuthorFragment's key, so both fragments read the id under an identical
     * argument name.
     */
    private static final String EXTRA_AUTHOR_ID = "AuthorFragment.extras.authorId";
    public SequenceAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * showSequences and AuthorSeriesObserver make exactly one of progressView, emptyView,
     * errorView and recyclerView visible at a time.
     */
    public View progressView;
    public View emptyView;
    public View errorView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AuthorSeriesViewModel viewModel;

    /**
     * Static overload that builds the argument bundle. It takes a parameter, so it does not
     * replace the instance getArguments() used in onAttach and onCreateView.
     */
    @NonNull
    public static Bundle getArguments(@NonNull final String authorId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AUTHOR_ID, authorId);
        return bundle;
    }

    public static AuthorSeriesFragment newInstance(@NonNull final String authorId) {
        final AuthorSeriesFragment fragment = new AuthorSeriesFragment();
        fragment.setArguments(getArguments(authorId));
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "AUTHOR SERIES";
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the activity's recycled view pool when the activity offers one; otherwise the
        // RecyclerView keeps its default pool.
        if (getActivity() != null && getActivity() instanceof RecyclerViewPoolProvider) {
            recyclerView.setRecycledViewPool(((RecyclerViewPoolProvider) getActivity()).getSequenceRecyclerViewPool());
        }
        configRecyclerView();
        // Registered here, after onCreateView has set the views, because the observer changes
        // their visibility.
        viewModel.getSequenceLiveData().observe(getViewLifecycleOwner(), new AuthorSeriesObserver(this));
    }

    private void configRecyclerView() {
        RecyclerViewHelper.INSTANCE.configRecyclerViewLayoutManager(recyclerView);
        RecyclerViewHelper.INSTANCE.configSequenceViewHoldersSize(recyclerView);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final Bundle args = getArguments();
        if (args != null && args.containsKey(EXTRA_AUTHOR_ID)) {
            String authorId = requireArguments().getString(EXTRA_AUTHOR_ID);
            // Built once per instance; the fragment's store returns the existing view model on
            // later lookups.
            if (viewModel == null) {
                viewModel = new ViewModelProvider(getViewModelStore(), AuthorSeriesViewModel.ViewModelsProvider.INSTANCE.provideAuthorSeriesViewModel(authorId)).get(AuthorSeriesViewModel.class);
            }
        } else {
            throw new IllegalArgumentException("missing authorId argument");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this makes the adapter call onSequenceBind for bound items. The adapter is
        // created before the view so that onViewCreated can attach it.
        adapter = new SequenceAdapter(logger.getValue(), appNavigator.getValue(), sendNonFatalUseCase.getValue(), imageManager.getValue(), this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_author_series, container, false);

        progressView = rootView.findViewById(R.id.progress_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        errorView = rootView.findViewById(R.id.error_view);
        recyclerView = rootView.findViewById(R.id.booksList);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        // A pull calls actionRefresh. AuthorSeriesObserver turns the spinner off and re-enables
        // the gesture once a non-null state arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> viewModel.actionRefresh());

        final Bundle args = getArguments();
        // The views are inflated before this check, but a missing id still throws instead of
        // returning the layout.
        if (null != args && args.containsKey(EXTRA_AUTHOR_ID)) {
            return rootView;
        } else {
            throw new IllegalArgumentException("missing authorId argument");
        }
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
    }

    public void showSequences(final SequenceResult data) {
        // The user's own series are set before the list is submitted, so they are in place when
        // the new rows are bound.
        adapter.setMySequences(data.getMySequences());
        adapter.submitList(data.getSequences());
        // An empty list shows the empty state; any other size shows the list. Both branches hide
        // progress and error.
        if (data.getSequences().isEmpty()) {
            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSequenceBind(@NonNull final Sequence sequence) {
        // Called for each bound series; the view model decides whether a load actually happens.
        viewModel.loadTopArtsForSequenceIfNeeded(sequence);
    }
}
