/*
 * Keeps a list screen in one of four view states (loading, empty, error or content) and pins or
 * releases the collapsing toolbar of the parent fragment to match. Subclasses assign the state
 * views and the recycler view. initToolbar must run before toolbar changes take effect, because
 * fixToolbar and unfixToolbar return early while toolbar is null. Each show method sets all four
 * visibilities first. Then, if the newly shown view is on screen and the page is visible, it calls
 * setupToolBarMode, which reads those same visibilities.
 */
package ru.calvovel.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.analytics.AppAnalytics;

public abstract class BaseDynamicToolbarFragment extends BaseFragment {
    public View mLoadView;
    public View mEmptyView;
    public View mErrorView;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    /**
     * Holds the last value passed to setUserVisibleHint and is false until the first call; the
     * show methods skip the toolbar update while it is false.
     */
    public boolean isVisible;

    /**
     * Resolved from Koin on the first getValue call, which happens only on the default branch of
     * showError.
     */
    public Lazy<AppAnalytics> analytics = KoinJavaComponent.inject(AppAnalytics.class);

    /**
     * Clearing every scroll flag keeps the toolbar from scrolling away with the list, and
     * expanding the app bar with animation brings back a toolbar that had already scrolled off.
     */
    public void fixToolbar() {
        if(toolbar == null){
            return;
        }

        // The cast requires the toolbar to sit directly inside an AppBarLayout; setting the params
        // back afterwards is what applies the changed flags.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(0);
        toolbar.setLayoutParams(params);
        if(appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
    }

    public void initToolbar(){
        // Both views belong to the parent fragment's layout, so this must be called while the
        // fragment is nested and the parent's view exists; otherwise getParentFragment or getView
        // returns null and this throws.
        toolbar = getParentFragment().getView().findViewById(R.id.action_bar);
        appBarLayout = getParentFragment().getView().findViewById(R.id.bar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible is updated first, so setupToolBarMode sees the new visibility flag.
        isVisible = isVisibleToUser;
        if(isVisibleToUser){
            setupToolBarMode();
        }
    }

    /**
     * The checks run in order and a later match overrides an earlier one: content unfixes, then
     * empty (only while visible), error or loading fixes. Example: isVisible true with the loading
     * view shown gives unfix then fix, so the toolbar ends fixed.
     */
    public void setupToolBarMode() {
        if(mRecyclerView != null && (mRecyclerView.isShown() || isVisible)){
            unfixToolbar();
        }

        if(mEmptyView != null && mEmptyView.isShown() && isVisible) {
            fixToolbar();
        }

        if(mErrorView != null && mErrorView.isShown()) {
            fixToolbar();
        }


        if(mLoadView != null && mLoadView.isShown()) {
            fixToolbar();
        }
    }

    public void showContent() {
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.GONE);

        if(mRecyclerView.isShown() && isVisible){
            setupToolBarMode();
        }
    }

    public void showEmpty()
    {
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        if(mEmptyView.isShown() && isVisible){
            setupToolBarMode();
        }
    }

    public void showError(final int status, @Nullable final String error) {
        mEmptyView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // Both listed codes share the network message and image; every other status, including
        // zero, takes the default branch.
        switch(status) {
            // connection errors
            case 200004:
            case 200002:
                ((TextView)mErrorView.findViewById(R.id.messageView))
                        .setText(R.string.book_list_error_network_full);
                ((ImageView)mErrorView.findViewById(R.id.image))
                        .setImageResource(R.drawable.emptystate_badconnection);

                break;
            default:
                ((TextView)mErrorView.findViewById(R.id.messageView))
                        .setText(R.string.error_service_temporary_unavaliable);
                ((ImageView)mErrorView.findViewById(R.id.image))
                        .setImageResource(R.drawable.warning);

                final String errorName = "System";
                final String errorLabel = "Unknown error";
                // Concatenating with an empty string turns a null error into the text null instead
                // of passing null on.
                analytics.getValue().trackEvent(errorName, errorLabel, error + "");
                break;



        }

        if(mErrorView.isShown() && isVisible){
            setupToolBarMode();
        }


    }

    public void showLoading() {
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.VISIBLE);

        if(mLoadView.isShown() && isVisible){
            setupToolBarMode();
        }
    }

    /**
     * SCROLL lets the toolbar scroll off with the content and ENTER_ALWAYS brings it back on any
     * downward scroll; the app bar's expansion is left as it is.
     */
    public void unfixToolbar() {
        if(toolbar == null){
            return;
        }

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        toolbar.setLayoutParams(params);
    }
}
