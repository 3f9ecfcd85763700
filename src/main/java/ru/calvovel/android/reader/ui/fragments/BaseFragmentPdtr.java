/*
 * Base fragment that switches among four exclusive states (content list, empty view, error view,
 * loading view) by setting their visibility. Subclasses must assign mEmptyView, mErrorView,
 * mListView and mLoadView before calling any show method. mSwipeRefreshLayout is optional and is
 * null-checked. Each switch is logged through a Logger that Koin injects lazily on first use.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.logger.Logger;

public abstract class BaseFragmentPdtr extends BaseFragment {
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    protected View mEmptyView;
    protected View mErrorView;
    protected RecyclerView mListView;
    protected View mLoadView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * Besides the list, the swipe layout is made visible so pull-to-refresh works over the
     * content.
     */
    public void showContent() {
        logger.getValue().d("show content");
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.GONE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the swipe layout along with the list, so the empty state cannot be pulled to refresh.
     */
    public void showEmpty() {
        logger.getValue().d("show empty");
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps the swipe layout visible, as showContent does, while showEmpty and showLoading hide
     * it.
     */
    public void showError(int resultCode, @Nullable String description) {
        logger.getValue().d("show error");
        mEmptyView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The swipe layout is hidden while the full loading view is shown.
     */
    public void showLoading() {
        logger.getValue().d("show loading");
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.VISIBLE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.GONE);
    }
}
