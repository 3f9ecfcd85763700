/*
 * Shows the news list in a grid and keeps it in sync with the shared NewsManager singleton, which
 * this fragment registers with as a delegate. onViewCreated starts a download, and refresh starts
 * one from swipe-to-refresh or the error view's retry button. NewsManager then answers through
 * onNewsRefreshed or onError, and both defer their UI work until the fragment is visible. The
 * adapter outlives view recreation, so items that are already loaded stay on screen while a new
 * download runs. A separate button lets the user turn push notifications on through the same
 * preference key that onStart reads.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.core.models.News;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.managers.NewsManager;
import ru.calvovel.android.ui.adapters.NewsAdapters.NewsListRecyclerAdapter;

/**
 * News listing fragment.
 */
public class NewsFragment extends BaseDynamicToolbarFragment implements NewsManager.Delegate {

    /**
     * Created only when null in onCreateView, so it is kept when the view is rebuilt and its old
     * items are shown right away.
     */
    public NewsListRecyclerAdapter newsAdapter;
    public NewsManager newsManager;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public MaterialButton enablePushButton;

    /**
     * @return new NewsFragment instance
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        if (newsAdapter == null) {
            newsAdapter = new NewsListRecyclerAdapter();
        }
        // The delegate is added each time a view is created. NewsManager reports results to this
        // fragment through onNewsRefreshed and onError.
        newsManager = NewsManager.getInstance();
        newsManager.addDelegate(this);
        mRecyclerView = (AutofitRecyclerView) rootView.findViewById(R.id.newsList);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.addItemDecoration(new CenteredMarginItemDecorator(4, 4, 4, 4));
        mRecyclerView.setAdapter(newsAdapter);
        // Must run after setAdapter, because the span lookup asks the adapter for view types.
        setupRecyclerLayoutManager();
        mEmptyView = rootView.findViewById(R.id.emptyLibrariesView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorSecondary);
        mLoadView = rootView.findViewById(R.id.loadView);
        mErrorView = rootView.findViewById(R.id.errorView);
        View mRetryButton = mErrorView.findViewById(R.id.errorRetryBtn);
        mRetryButton.setOnClickListener(view -> refresh());
        enablePushButton = (MaterialButton) rootView.findViewById(R.id.enablePush);
        // Turning push on stores the flag and hides the button at once. onStart reads the same key
        // and keeps the button hidden afterwards.
        enablePushButton.setOnClickListener(view -> {
            LTPreferences.getInstance().putBoolean("RegistrationIntentService.PUSH_ENABLED", true);
            enablePushButton.setVisibility(View.GONE);
        });
        return rootView;
    }

    @Override
    public void onError() {
        // The UI updates are wrapped so that a result arriving while the fragment is hidden is
        // applied once it becomes visible.
        getFragmentHelper().executeOnVisible(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            showError();
        });
    }

    @Override
    public void onNewsRefreshed() {
        // The list is read when the callback fires, not when the deferred block runs, so the block
        // shows that snapshot.
        List<News> newsList = NewsManager.getInstance().getNews();
        getFragmentHelper().executeOnVisible(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            showContent();
            newsAdapter.clear();
            newsAdapter.addAll(newsList);
            // The adapter is cleared and refilled before this. An empty result shows the empty
            // view over the content state instead of the loading or error view.
            mEmptyView.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The default is TRUE, so the button appears only when the flag has been stored as false
        // explicitly. A missing key counts as enabled.
        if (!LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", Boolean.TRUE))
            enablePushButton.setVisibility(View.VISIBLE);
        else
            enablePushButton.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The download starts before the state is chosen. An empty adapter shows the loading view,
        // and one that still holds items from before shows them while fresh data is fetched.
        newsManager.downloadNews();
        if (newsAdapter.getItemCount() == 0) {
            showLoading();
        } else {
            showContent();
        }
    }

    public void refresh() {
        // A second request is ignored while one is already running, so repeated swipes or retries
        // don't start parallel downloads.
        if (newsManager.isLoading()) return;
        // The loading view replaces the list only when there is nothing to show. Otherwise the
        // swipe indicator alone shows progress.
        if (newsAdapter.getItemCount() == 0) showLoading();
        newsManager.downloadNews();
    }

    public void setupRecyclerLayoutManager() {
        // Assumes the recycler already has a GridLayoutManager. The cast fails for any other
        // manager.
        final GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = newsAdapter.getItemViewType(position);
                // Only news items take one column. Every other view type spans the whole row. With
                // 3 columns, a non-news row is 3 spans wide and news items sit three per row.
                return itemViewType != NewsListRecyclerAdapter.TypeView.ITEM_VIEW_TYPE_NEWS.id ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public String getScreenName() {
        return "INBOX";
    }
}
