/*
 * Base fragment for one page of search results. It inflates a RecyclerView, lays it out as a grid
 * where flagged positions take a whole row, and routes taps on genres, books, tags and series to
 * the matching screen. Subclasses supply the adapter and decide how a response is loaded into it.
 * The all-results page passes the whole response, while the tab page passes only the type given in
 * its arguments. On start the fragment replays the parent search fragment's latest response, and
 * each new query scrolls the list back to the top.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.AuthorMainInfo;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.SequencesMainInfo;
import ru.calvovel.android.network.response.LTSearchResponse;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.LTSearchResultListAdapter;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.ui.views.AutofitRecyclerView;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import rx.Single;

import timber.log.Timber;

public abstract class SearchResultFragment extends BaseFragment
        implements OnSearchResultsReadyListener,
        LTSearchResultListAdapter.OnAuthorItemClickedListener,
        LTSearchResultListAdapter.OnGenreTagItemClickedListener,
        LTSearchResultListAdapter.OnBookItemClickedListener, LTSearchResultListAdapter.OnSequenceItemClickedListener {
    public final static String ARG_SEARCH_RESULT_FRAGMENT_SELECTED_TYPE = "ARG_SEARCH_RESULT_FRAGMENT_SELECTED_TYPE";
    public final static String SEARCH_CARD_TAG = "Search Card";
    /**
     * Last query shown. onSearchResultsReady compares against it to decide whether to scroll back
     * to the top.
     */
    public String currentSearchString;
    public RecyclerView rvSearchResults;
    public LTSearchResultListAdapter searchResultsAdapter;

    @Override
    public void clearResults() {
        // Needs searchResultsAdapter, which is only assigned in onViewCreated.
        searchResultsAdapter.clearAdapter();
    }

    abstract public LTSearchResultListAdapter getBookListAdapter();

    @Override
    public void onGenreItemClicked(LTSearchResponse.GenreItem genreItemModel) {
        if (getActivity() != null) {
            // Wraps the search genre item as a BaseGenre so the genre screen can take it, along
            // with the app's type value.
            GenreBooksFragment genreBooksFragment = GenreBooksFragment.newInstance(
                    new BaseGenreImplementation(genreItemModel), LitresApp.getATypeForApp());
            ((BaseActivity)getActivity()).pushFragment(genreBooksFragment);
        }
    }

    @Override
    public void onBookItemClicked(BookMainInfo book) {
        // A type 1 book tapped in the read app is handed to another app through a custom-scheme
        // link built from its hub id.
        if (book.getBook().getBookType() == 1 && LitresApp.getInstance().isReadApp()) {
            long hubId = book.getBook().getHubId();
            Context context = LitresApp.getInstance();
            if (context == null) {
                Timber.w("Cannot find context for open app");
                return;
            }
            String link = "litresaudio://content/b/" + hubId;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // resolveActivity returns null when no installed app handles the scheme; in that case
            // a fallback web link with the custom link appended is opened instead. NEW_TASK is set
            // because these starts use the application context, not an activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Timber.i("Open litres listen: " + link);
                context.startActivity(intent);
            } else {
                String str = "https://app.onelink.example/APP_ID?af_dp=";
                Timber.i("Open google play");
                Intent newintent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s%s",str, link)));
                newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PackageManager manager = context.getPackageManager();
                List<ResolveInfo> infos = manager.queryIntentActivities(newintent, 0);
                // If nothing can open even the fallback link, a snackbar message is shown instead.
                if (infos.size() > 0)
                    context.startActivity(newintent);
                else
                    showSnack(R.string.can_not_open_gp);
            }
        } else if (book.getBookType() != 1 && !LitresApp.getInstance().isReadApp()) {
            Utils.tryRunRead(book.getBook().getHubId());
        } else {
            // The remaining cases open the in-app book card and log the open with the search card
            // tag. These are a type 1 book outside the read app, or any other type inside it.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.pushFragment(BookFragment.newInstance(book.getHubId(), false, book.getCoverUrl(), book.getTitle(), book.isAudio()));
                Analytics.INSTANCE.getAppAnalytics().trackOpen(book.getHubId(), SEARCH_CARD_TAG);
            }
        }
    }

    @Override
    public void onTagItemClicked(LTSearchResponse.TagItem tag) {
        if (getActivity() != null) {
            TagBooksFragment fragment = TagBooksFragment.newInstance(tag);
            ((BaseActivity)getActivity()).pushFragment(fragment);
        }
    }

    @Override
    public void onSequenceItemClicked(SequencesMainInfo sequencesMainInfo) {
        if (getActivity() != null) {
            SequenceHeaderFragment fragment = SequenceHeaderFragment.newInstance(
                    BookSequenceListFragment.class,
                    BookSequenceListFragment.getArguments(sequencesMainInfo.getSequenceId()),
                    R.drawable.ic_ab_back,
                    sequencesMainInfo.getSequencesName(),
                    sequencesMainInfo.getSequenceId(),
                    false
            );

            ((BaseActivity)getActivity()).pushFragment(fragment);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root is itself the RecyclerView. Later code casts it to AutofitRecyclerView
        // and its layout manager to GridLayoutManager, so the layout must provide both.
        rvSearchResults = (RecyclerView) inflater.inflate(R.layout.fragment_search_result_item, container, false);
        return rvSearchResults;
    }

    @Override
    public void onDestroyView() {
        if (searchResultsAdapter != null) {
            // Lets the adapter drop what it holds before the view is destroyed. The adapter is
            // null if onViewCreated never ran.
            searchResultsAdapter.clearReferences();
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onSearchResultsReady(LTSearchResponse searchResponse, String query) {
        // TextUtils.equals treats two nulls as equal, so a null query arriving first does not
        // scroll. A changed query resets the list to the top before subclasses fill the adapter.
        if (!TextUtils.equals(query, currentSearchString)) {
            rvSearchResults.scrollToPosition(0);
            currentSearchString = query;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (searchResultsAdapter != null) {
            // Reports shown content each time the fragment stops.
            searchResultsAdapter.trackShowContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays the parent's cached response and query so results reappear when the fragment
        // starts again. This is skipped when the parent is not a SearchFragment or has no response
        // yet.
        if (getParentFragment() != null && getParentFragment() instanceof SearchFragment && ((SearchFragment) getParentFragment()).getSearchResponse() != null) {
            onSearchResultsReady(((SearchFragment) getParentFragment()).getSearchResponse(), ((SearchFragment) getParentFragment()).getQuery());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvSearchResults.setNestedScrollingEnabled(true);
        rvSearchResults.addItemDecoration(new CenteredMarginItemDecorator(4, 4, 4, 4));
        // Clicks, and later scroll state changes, are forwarded to the parent only when it
        // implements OnRecyclerEventListener.
        rvSearchResults.setOnClickListener(v -> {
            if (getParentFragment() != null && getParentFragment() instanceof AllSearchResultsFragment.OnRecyclerEventListener)
                ((AllSearchResultsFragment.OnRecyclerEventListener) getParentFragment()).onClick();
        });

        rvSearchResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (getParentFragment() != null && getParentFragment() instanceof AllSearchResultsFragment.OnRecyclerEventListener)
                    ((AllSearchResultsFragment.OnRecyclerEventListener) getParentFragment()).onScrolled();
            }
        });
        // The span lookup reads searchResultsAdapter only at layout time, so it can be installed
        // before the adapter is assigned. getBookListAdapter sets the column width on the
        // already-inflated view before the adapter is attached.
        setupRecyclerLayoutManager();
        searchResultsAdapter = getBookListAdapter();
        rvSearchResults.setAdapter(searchResultsAdapter);

    }

    /**
     * Wraps a search genre item as a BaseGenre with no parents or children. Only the wrapped item
     * is parcelled, and the Parcel constructor reads it back with that item class's loader.
     */
    public static class BaseGenreImplementation implements BaseGenre {

        public final LTSearchResponse.GenreItem genreItem;

        public BaseGenreImplementation(LTSearchResponse.GenreItem genreItem) {
            this.genreItem = genreItem;
        }

        @Override
        public int getBookCount(int searchType) {
            return genreItem.getBookCount(searchType);
        }

        @Override
        public long getId() {
            return genreItem.getGenreId();
        }

        @Override
        public String getTitle() {
            return genreItem.getName();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.genreItem, flags);
        }

        public BaseGenreImplementation(Parcel in) {
            this.genreItem = in.readParcelable(LTSearchResponse.GenreItem.class.getClassLoader());
        }

        public static final Parcelable.Creator<BaseGenreImplementation> CREATOR = new Parcelable.Creator<BaseGenreImplementation>() {
            @Override
            public BaseGenreImplementation createFromParcel(Parcel source) {
                return new BaseGenreImplementation(source);
            }

            @Override
            public BaseGenreImplementation[] newArray(int size) {
                return new BaseGenreImplementation[size];
            }
        };

        /**
         * No hierarchy: both list getters return null, and every has/isRoot check returns false.
         */
        @Override public Single<List<? extends BaseGenre>> getChildren() {return null;}

        @Override public boolean hasChildren() {return false;}

        @Override public Single<List<? extends BaseGenre>> getParents() {return null;}

        @Override public boolean hasParents() {return false;}

        @Override public boolean isRoot() {return false;}
    }

    public void setupRecyclerLayoutManager() {
        GridLayoutManager layoutManager = (GridLayoutManager)rvSearchResults.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions the adapter flags fill the whole row, and every other item takes one
                // span, so several share a row.
                if (searchResultsAdapter.isOneSpanElement(position)) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    public static class AllSearchResultsFragment extends SearchResultFragment {

        @Override
        public void onSearchResultsReady(LTSearchResponse searchResponse, String query) {
            super.onSearchResultsReady(searchResponse, query);
            // The all-results page hands the whole response to the adapter.
            searchResultsAdapter.setSearchResponse(searchResponse, query);
        }

        @Override
        public LTSearchResultListAdapter getBookListAdapter() {
            Context context = getContext();
            // The dimension in pixels is divided by density to get dp. Example: 300 px at density
            // 2 gives 150 dp. On a 720 px screen (360 dp) 150 is not above 180, so the column is
            // 150 dp. On a 560 px screen (280 dp) it is above 140, so the column becomes 280 - 16
            // = 264 dp.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float width = getResources().getDimension(R.dimen.book_list_column_width_horizontal);
            float densityRatio = metrics.density;
            width = width / densityRatio;
            float screenWidth = (float) metrics.widthPixels / densityRatio;
            if (width > (screenWidth / 2)) {
                ((AutofitRecyclerView) rvSearchResults).setColumnWidth(UiUtils.dpToPx(screenWidth - 16));
            } else {
                ((AutofitRecyclerView) rvSearchResults).setColumnWidth(UiUtils.dpToPx(width));
            }
            // The fragment serves as all four click listeners of the adapter.
            return new LTSearchResultListAdapter(this, this, this, this);
        }

        public interface OnRecyclerEventListener {
            void onScrolled();

            void onClick();
        }

    }

    public static class TabSearchResultFragment extends SearchResultFragment {
        /**
         * Result type this tab shows, read from the arguments in onCreate.
         */
        public int selectedType;

        /**
         * Use this factory, because onCreate throws if the argument is missing.
         */
        public static TabSearchResultFragment newInstance(int selectedType) {
            TabSearchResultFragment fragment = new TabSearchResultFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(ARG_SEARCH_RESULT_FRAGMENT_SELECTED_TYPE, selectedType);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public LTSearchResultListAdapter getBookListAdapter() {
            Context context = getContext();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float width = getResources().getDimension(R.dimen.book_list_column_width_horizontal);
            float densityRatio = metrics.density;
            width = width / densityRatio;
            float screenWidth = (float) metrics.widthPixels / densityRatio;
            if (width > (screenWidth / 2)) {
                ((AutofitRecyclerView) rvSearchResults).setColumnWidth(UiUtils.dpToPx(screenWidth - 16));
            } else {
                ((AutofitRecyclerView) rvSearchResults).setColumnWidth(UiUtils.dpToPx(width));
            }
            return new LTSearchResultListAdapter(this, this, this, this);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null && getArguments().containsKey(ARG_SEARCH_RESULT_FRAGMENT_SELECTED_TYPE)) {
                selectedType = getArguments().getInt(ARG_SEARCH_RESULT_FRAGMENT_SELECTED_TYPE);
                return;
            }
            throw new IllegalStateException("No args for fragment");
        }

        @Override
        public void onSearchResultsReady(LTSearchResponse searchResponse, String query) {
            super.onSearchResultsReady(searchResponse, query);
            // Only the part of the response for selectedType is given to the adapter.
            searchResultsAdapter.setSpecificSearchResponse(searchResponse, query, selectedType);
        }
    }
}
