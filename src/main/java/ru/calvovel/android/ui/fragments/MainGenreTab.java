/*
 * Shows one genre's store tab: a list of genre book blocks, a progress bar and a connection error
 * view, switching among the three as loading state changes. A GenreStorePresenter built in
 * onCreate from the genre and atype arguments drives the screen through StoreView callbacks. This
 * fragment answers them by toggling visibility and feeding blocks to a MainTabStoreAdapter. The
 * views must be looked up in onCreateView before the presenter is attached. The adapter is created
 * once in onActivityCreated and reattached to each new RecyclerView. A parent GenreBooksFragment
 * reports subgenre loading through SubGenresUpdatesListener, and a loaded root genre makes the
 * presenter reload.
 */
package ru.calvovel.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import generated.lambdas.ui.fragments.listeners.RetryClickListener2;
import generated.lambdas.ui.fragments.listeners.UpdateBookRunnable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.main.LoadingPlaceholderData;
import ru.calvovel.android.di.provider.BookListListenersImpl;
import ru.calvovel.android.managers.adult_content.AdultContentManager;
import ru.calvovel.android.slider.SliderDependencyProvider;
import ru.calvovel.android.store.adapters.MainTabStoreAdapter;
import ru.calvovel.android.store.data.MainBlock;
import ru.calvovel.android.store.data.MainTabLoader;
import ru.calvovel.android.store.di.StoreDependencyProvider;
import ru.calvovel.android.store.helpers.LoadTimeManager;
import ru.calvovel.android.store.listeners.StoreBookListListeners;
import ru.calvovel.android.store.presenter.GenreStorePresenter;
import ru.calvovel.android.store.ui.StoreView;
import ru.calvovel.android.utils.UiUtils;

public class MainGenreTab extends BaseFragment implements GenreBooksFragment.SubGenresUpdatesListener, StoreView {
    /**
     * Key under which the genre is stored in the arguments, built by AppConfigurationHelper from
     * this class and the ".ARGUMENT_GENRE_ID" suffix.
     */
    public final static String genreArgumentKey = AppConfigurationHelper.classNameWithSuffix(MainGenreTab.class, new StringBuilder(),
            ".ARGUMENT_GENRE_ID");
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View connectionErrorView;
    public MainTabStoreAdapter adapter;
    /**
     * These Koin dependencies are resolved lazily on the first getValue call, here when the
     * adapter and the listeners are built.
     */
    public final Lazy<StoreDependencyProvider> storeDependencyProvider = KoinJavaComponent.inject(StoreDependencyProvider.class);
    public final Lazy<SliderDependencyProvider> sliderDependencyProvider = KoinJavaComponent.inject(SliderDependencyProvider.class);
    public final Lazy<AdultContentManager> adultContentManager = KoinJavaComponent.inject(AdultContentManager.class);

    public GenreStorePresenter genreStorePresenter;
    public StoreBookListListeners bookListListeners;


    @Override
    public void onStartSubGenresLoading() {
        // Ignored while the fragment is not added. Otherwise only the progress bar is left
        // visible.
        if (isAdded()) {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            connectionErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubgenresLoaded(BaseGenre group) {
        // Both attachment and view are checked before the loaded group becomes the presenter's
        // root genre and data is reloaded with false.
        if (isAdded() && getView() != null) {
            genreStorePresenter.setRootGenre(group);
            genreStorePresenter.reloadData(false);
        }
    }

    @Override
    public void onSubgenresError(int resultCode, String message) {
    }

    /**
     * This bundle holds only the genre id as a long under genreArgumentKey. onCreate reads that
     * key as a BaseGenre parcelable and also requires the atype key, which this bundle does not
     * set.
     */
    public static Bundle getArgs(long genreId) {
        Bundle args = new Bundle();
        args.putLong(genreArgumentKey, genreId);
        return args;
    }

    /**
     * Stores the genre parcelable and the atype under the two keys that onCreate checks.
     */
    static public MainGenreTab newInstance(BaseGenre genre, int aType) {
        Bundle args = new Bundle();
        args.putParcelable(genreArgumentKey, genre);
        args.putInt("ARG_MAIN_GENRE_TAB_ATYPE", aType);
        MainGenreTab fragment = new MainGenreTab();
        fragment.setArguments(args);
        return fragment;
    }

    public static class BottomSpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds 8dp below the last adapter item only. For 5 items, position 4 gets a bottom
            // inset of 8dp and positions 0 to 3 get none. A view with no adapter position yields
            // -1 and gets zero insets.
            int itemCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            if (itemCount > 0 && position == itemCount - 1) {
                outRect.set(0, 0, 0, UiUtils.dpToPx(8));
            } else if (itemCount > 0 && position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are required. A missing genre key or atype fails with
        // IllegalArgumentException before any presenter exists.
        if (getArguments() == null
                || !getArguments().containsKey(genreArgumentKey)) {
            throw new IllegalArgumentException("Arguments must contains ARGUMENT_GENRE_ID");
        }
        if (!getArguments().containsKey("ARG_MAIN_GENRE_TAB_ATYPE")) {
            throw new IllegalArgumentException("There is no atype for main genre tab");
        }

        // The presenter gets its adult content manager, loader and load time manager from Koin,
        // plus the genre and atype from the arguments.
        genreStorePresenter = new GenreStorePresenter(KoinJavaComponent.get(AdultContentManager.class),
                KoinJavaComponent.get(MainTabLoader.class), KoinJavaComponent.get(LoadTimeManager.class),
                (BaseGenre) getArguments().getParcelable(genreArgumentKey),
                getArguments().getInt("ARG_MAIN_GENRE_TAB_ATYPE"));

        // The listeners use the same atype, a null first argument and the lazily injected adult
        // content manager.
        bookListListeners = new BookListListenersImpl(null,
                getArguments().getInt("ARG_MAIN_GENRE_TAB_ATYPE"),
                adultContentManager.getValue());
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.main_tab_fragment, container, false);

        recyclerView = contentView.findViewById(R.id.mainTabList);
        progressBar = contentView.findViewById(R.id.mainTabProgress);
        connectionErrorView = contentView.findViewById(R.id.mainTabConnectionError);

        // The presenter is attached only after the three views are assigned, so any StoreView
        // callback it makes from here on finds them set.
        genreStorePresenter.onCreate(this);

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter outlives the view: it is built on the first pass only and reattached to the
        // RecyclerView inflated for each new view. Its two card inflaters use the full and cut
        // card heights read from dimensions.
        if (adapter == null) {
            int cardHeight = getContext().getResources().getDimensionPixelSize(R.dimen.resizable_card_main_tab_height);
            int cutCardHeight = getContext().getResources().getDimensionPixelSize(R.dimen.resizable_card_main_tab_cut_height);
            CardLayoutInflater cardLayoutInflater = new CardLayoutInflater(getContext(), getLifecycle(), R.layout.store_list_item_resizable_book, cardHeight);
            CardLayoutInflater cutCardLayoutInflater = new CardLayoutInflater(getContext(), getLifecycle(), R.layout.store_list_item_resizable_book_none_info, cutCardHeight);
            adapter = new MainTabStoreAdapter(null, null, bookListListeners,
                    null, null, cardLayoutInflater, cutCardLayoutInflater, this,
                    storeDependencyProvider.getValue(), null, sliderDependencyProvider.getValue(),
                    null, null);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Each newly inflated RecyclerView gets its own decoration and linear layout manager
        // before the adapter is set.
        recyclerView.addItemDecoration(new BottomSpacingItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The presenter is told of destruction before the base fragment's own teardown, and
        // likewise for the view below.
        genreStorePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        genreStorePresenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only when nested in a GenreBooksFragment: progress is shown while the parent updates
        // genres or the presenter is loading, otherwise the list is shown. The error view is left
        // as it is.
        if (getParentFragment()!=null && getParentFragment() instanceof GenreBooksFragment) {
            if (((GenreBooksFragment)getParentFragment()).isUpdateGenresInProgress() ||  genreStorePresenter.isLoading()) {
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clearData() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public boolean getHasData() {
        // True only once an adapter exists and holds at least one item.
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void updateBook(@NotNull BookMainInfo book) {
        View view = getView();
        if (view != null) {
            // The update is posted to the view's queue instead of run at once, and it is dropped
            // when there is no view.
            view.post(new UpdateBookRunnable(this, book));
        }
    }

    @Override
    public void showMainBlocks(@NotNull List<? extends MainBlock> blocks) {}

    @Override
    public void showGenresBlocks(int index, @NotNull List<MainBlock.GenreBookList> blocks) {
        // Unlike the null-checked callbacks here, this one uses the adapter directly, so it needs
        // onActivityCreated to have run. Blocks go to the adapter at position 0 with flag true,
        // the whole list is redrawn, and only the list stays visible.
        adapter.setGenresBooks(0, blocks, true);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        connectionErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showGenresLoadMoreOnError() {
        // Without an adapter nothing happens, not even the snackbar.
        if (adapter != null) {
            showSnack(R.string.book_list_error_check_connection_toast);
            adapter.showGenresLoadMore();
        }
    }

    @Override
    public void showLoading(@NotNull LoadingPlaceholderData loadingPlaceholderData) {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        connectionErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        connectionErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingError(boolean offerRetry) {
        // The retry listener is set anew on every error and carries the latest offerRetry value.
        // Without a root view, the button keeps whatever listener it had.
        connectionErrorView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (getView() != null) {
            getView().findViewById(R.id.errorRetryBtn).setOnClickListener(new RetryClickListener2(this, offerRetry));
        }
    }

    @Override
    public void hideLoading() {
        // Leaves only the list visible, hiding both the progress bar and the error view.
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        connectionErrorView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingError() {
        // Hides only the error view and leaves the list and progress bar as they are.
        connectionErrorView.setVisibility(View.GONE);
    }

    @Override
    public void removePromoBelverexBanner() {

    }
}
