/*
 * Shows the child genres of one genre as a list and opens a genre's book screen when a row is
 * tapped. The arguments carry the genre and an integer type. onCreate builds the adapter and
 * starts loading the children on an IO thread, delivering them to ChildGenresConsumer on the main
 * thread. onCreateView then attaches that adapter, so onCreate must run first. A tap first loads
 * the tapped genre's parents and passes the result to ParentGenresConsumer or
 * ParentGenresErrorHandler, each given this fragment, the genre and the row position.
 * openGenreBooks pushes the book screen, and the fragment also follows subgenre updates from an
 * enclosing GenreBooksFragment by switching between its loading, content and error views.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.di.helpers.AppConfigurationHelper;

import org.koin.java.KoinJavaComponent;

import app.android.ui.fragments.callbacks.ParentGenresErrorHandler;
import app.android.ui.fragments.callbacks.RetryClickListener;
import app.android.ui.fragments.callbacks.ChildGenresConsumer;
import app.android.ui.fragments.callbacks.SubGenresLoadedConsumer;
import app.android.ui.fragments.callbacks.ParentGenresConsumer;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.managers.adult_content.AdultContentManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.GenresRecyclerAdapter;
import ru.calvovel.android.ui.views.DividerItemDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment to display subgenres list
 */
public class SubGenresListFragment extends BaseDynamicToolbarFragment implements GenresRecyclerAdapter.RecyclerViewItemClickListener, GenreBooksFragment.SubGenresUpdatesListener {
    /**
     * Argument key for the parcelable genre, built by AppConfigurationHelper from this class and
     * the ".extras.genre" suffix.
     */
    public static final String ARG_GENRE = AppConfigurationHelper.buildClassKey(SubGenresListFragment.class, new StringBuilder(), ".extras.genre");
    /**
     * Key for the integer type that is passed on to the adapter and to GenreBooksFragment;
     * onCreateView throws if it is absent.
     */
    public static final String ARG_SUB_GENRES_LIST_FRAGMENT_A_TYPE = "ARG_SUB_GENRES_LIST_FRAGMENT_A_TYPE";
    /**
     * Stays null until onCreate finds a genre; onCreateView hands this same instance to the
     * RecyclerView.
     */
    public GenresRecyclerAdapter genresAdapter;

    /**
     * Packs both the genre and the type under their keys; newInstance relies on this so every
     * instance gets both values.
     */
    public static Bundle getArgs(BaseGenre genre, int aType) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_GENRE, genre);
        args.putInt(ARG_SUB_GENRES_LIST_FRAGMENT_A_TYPE, aType);
        return args;
    }

    public static SubGenresListFragment newInstance(BaseGenre genre, int aType) {
        SubGenresListFragment fragment = new SubGenresListFragment();
        fragment.setArguments(getArgs(genre, aType));
        return fragment;
    }

    @Override
    public void itemClicked(View view, final BaseGenre genre, int atype, final int position) {
        // The manager is fetched from Koin on each tap and handed to the parents consumer together
        // with the genre and position.
        AdultContentManager adultManager = KoinJavaComponent.get(AdultContentManager.class);
        // The parents load runs on the IO scheduler, and both success and error callbacks run on
        // the main thread.
        genre.getParents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParentGenresConsumer(this, adultManager, genre, position), new ParentGenresErrorHandler(this, genre, position));
    }

    public final void openGenreBooks(BaseGenre genre, int position) {
        // getArguments is not null-checked here because onCreate already threw when the arguments
        // were missing.
        GenreBooksFragment fragment = GenreBooksFragment.newInstance(genre, getArguments().getInt(ARG_SUB_GENRES_LIST_FRAGMENT_A_TYPE), position);
        // While the fragment is detached there is no activity, so the push is skipped. Otherwise
        // the host is cast to BaseActivity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).pushFragment(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle, a missing key and a null parcelable all end in the same
        // IllegalArgumentException, so the fragment never runs without a genre.
        if (getArguments() != null && getArguments().containsKey(ARG_GENRE)) {
            BaseGenre genre = getArguments().getParcelable(ARG_GENRE);
            if (genre != null) {
                // This fragment is the adapter's click listener, so row taps come back to
                // itemClicked.
                genresAdapter = new GenresRecyclerAdapter(this, getArguments().getInt(ARG_SUB_GENRES_LIST_FRAGMENT_A_TYPE));
                genre.getChildren()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChildGenresConsumer(this, genre));
            } else {
                throw new IllegalArgumentException(String.format("missing argument \"%s\"", ARG_GENRE));
            }
        } else {
            throw new IllegalArgumentException(String.format("missing argument \"%s\"", ARG_GENRE));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_genres, container, false);
        // The type key is checked only here, after inflation, and not in onCreate.
        if (getArguments() == null || !getArguments().containsKey(ARG_SUB_GENRES_LIST_FRAGMENT_A_TYPE)) {
            throw new IllegalArgumentException("No atype for subgenres fragment");
        }
        mRecyclerView = root.findViewById(R.id.genresList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.genre_list_divider));
        mRecyclerView.setAdapter(genresAdapter);
        mRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mRecyclerView.setNestedScrollingEnabled(true);

        mLoadView = root.findViewById(R.id.loadView);
        mErrorView = root.findViewById(R.id.errorView);
        // The retry button reports to this fragment through RetryClickListener.
        mErrorView.findViewById(R.id.errorRetryBtn).setOnClickListener(new RetryClickListener(this));
        mEmptyView = root.findViewById(R.id.empty_view);
        initToolbar();
        // Toolbar mode is applied only while the inherited isVisible flag is set; initToolbar runs
        // in every case.
        if (isVisible) {
            setupToolBarMode();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when nested in a GenreBooksFragment does resume sync the view state with the
        // parent's update flag: an update still in progress shows loading, and anything else shows
        // the content.
        if (getParentFragment() != null && getParentFragment() instanceof GenreBooksFragment) {
            if (((GenreBooksFragment) getParentFragment()).isUpdateGenresInProgress()) {
                showLoading();
            } else {
                showContent();
            }
        }
    }

    @Override
    public void onSubgenresLoaded(BaseGenre parentGenre) {
        // Re-reads the updated parent's children on the IO thread and gives them to
        // SubGenresLoadedConsumer on the main thread.
        parentGenre.getChildren()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubGenresLoadedConsumer(this, parentGenre));
    }

    @Override
    public void onStartSubGenresLoading() {
        showLoading();
    }

    @Override
    public void onSubgenresError(int errorId, String errorMessage) {
        showError(errorId, errorMessage);
    }
}
