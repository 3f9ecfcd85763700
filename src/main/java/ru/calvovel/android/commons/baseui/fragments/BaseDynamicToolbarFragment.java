/*
 * Base fragment for list screens that switches among content, empty, error and loading views and
 * pins or releases a toolbar taken from the parent fragment's view. Each show method sets one
 * state view visible, hides the others and, if that view is on screen and the page is marked
 * visible by setUserVisibleHint, re-evaluates the toolbar mode. A scrolling list lets the toolbar
 * scroll away, while the empty, error and loading states fix it in place and expand the app bar.
 * All view references are dropped in onDestroyView.
 */
package ru.calvovel.android.commons.baseui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.commons.R;

public abstract class BaseDynamicToolbarFragment extends BaseFragment {

    protected Toolbar toolbar;
    protected AppBarLayout appBarLayout;
    public RecyclerView mRecyclerView;
    protected View mLoadView;
    protected View mErrorView;
    protected View mEmptyView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Updated only from setUserVisibleHint; it gates the toolbar updates in the show methods.
     */
    protected boolean isVisible;

    public void fixToolbar() {
        if(toolbar == null){
            return;
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Parameters are set again so the new flags take effect, as in unfixToolbar.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        toolbar.setLayoutParams(params);
        if(appBarLayout != null){
            // The app bar is expanded with animation so that a collapsed toolbar is shown again
            // once it is pinned.
            appBarLayout.setExpanded(true, true);
        }
    }

    public void initToolbar() {
        // Without a parent fragment or its view, the toolbar stays as it was, and while it is null
        // fixToolbar and unfixToolbar do nothing.
        View mainScreen = getParentFragment() != null ? getParentFragment().getView() : null;
        if (mainScreen != null) {
            toolbar = mainScreen.findViewById(R.id.action_bar);
        }
    }

    @Override
    public void onDestroyView() {
        mLoadView = null;
        mErrorView = null;
        mSwipeRefreshLayout = null;
        mEmptyView = null;
        toolbar = null;
        appBarLayout = null;
        mRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Uses the new visibility flag, which is updated before this call.
            setupToolBarMode();
        }
    }

    public void setupToolBarMode() {
        // The checks run in order and a later fix overrides an earlier unfix; for example, with
        // the list shown and the error view shown, the toolbar is first unfixed and then pinned.
        // While isVisible is true, the unfix runs even if the list is hidden.
        if (mRecyclerView != null && (mRecyclerView.isShown() || isVisible)) {
            unfixToolbar();
        }
        // Only the empty state also needs the page-visible flag; the error and loading states pin
        // the toolbar whenever they are shown.
        if (mEmptyView != null && mEmptyView.isShown() && isVisible) {
            fixToolbar();
        }
        if (mErrorView != null && mErrorView.isShown()) {
            fixToolbar();
        }
        if (mLoadView != null && mLoadView.isShown()) {
            fixToolbar();
        }
    }

    public void showContent() {
        // All four state views must be set before any show method is called, because each of them
        // dereferences every one.
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);

        mRecyclerView.setVisibility(View.VISIBLE);

        mLoadView.setVisibility(View.GONE);

        // isShown also needs the view's ancestors to be visible, so the toolbar is not touched
        // while the fragment's view is off screen.
        if (mRecyclerView.isShown() && isVisible) {
            setupToolBarMode();
        }
    }

    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);

        mLoadView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        if (mEmptyView.isShown() && isVisible) {
            setupToolBarMode();
        }
    }

    public void showError(boolean isNetworkError, @Nullable String errorMessage) {
        mEmptyView.setVisibility(View.GONE);

        mLoadView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        // The message and image switch between the network failure and the general service error.
        if (isNetworkError) {
            ((TextView) mErrorView.findViewById(R.id.messageView)).setText(ru.calvovel.android.strings.R.string.book_list_error_network_full);
            ((ImageView) mErrorView.findViewById(R.id.image)).setImageResource(R.drawable.emptystate_badconnection);
        } else {
            ((TextView) mErrorView.findViewById(R.id.messageView)).setText(ru.calvovel.android.strings.R.string.error_service_temporary_unavaliable);
            ((ImageView) mErrorView.findViewById(R.id.image)).setImageResource(R.drawable.warning);
        }
        if (mErrorView.isShown() && isVisible) {
            setupToolBarMode();
        }
    }

    public void showLoading() {
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.VISIBLE);
        if (mLoadView.isShown() && isVisible) {
            setupToolBarMode();
        }
    }

    public void unfixToolbar() {
        if(toolbar == null){
            return;
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // With these flags the toolbar scrolls off with the list and comes back on any scroll in
        // the opposite direction.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        toolbar.setLayoutParams(params);
    }
}
