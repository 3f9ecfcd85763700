/*
 * Base screen for a list of shelves, backed by a view model that subclasses create and an adapter
 * that subclasses supply. The view model is made on attach, the views are found in onCreateView,
 * and onViewCreated connects the adapter and observes the view model's shelves and state for the
 * life of the view. Each of the four show methods makes one of the loading, empty, error or
 * content views visible and hides the other three. The swipe, retry and empty-action listeners are
 * each given this fragment.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.ui.fragments.listeners.OnShelvesEmptyActionClickListener;
import app.android.ui.fragments.listeners.OnShelvesErrorRetryClickListener;
import app.android.ui.fragments.listeners.OnShelvesListObserver;
import app.android.ui.fragments.listeners.OnShelvesRefreshListener;
import app.android.ui.fragments.listeners.OnShelvesStateObserver;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.ui.adapters.BaseShelvesAdapter;
import ru.calvovel.android.ui.fragments.shelves.AbstractShelvesViewModel;
import ru.calvovel.android.ui.views.DividerItemDecoration;

public abstract class ShelvesFragment extends BaseFragment implements BaseShelvesAdapter.ItemClickListener {
    public RecyclerView mRecyclerView;
    public View emptyView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created on first use by getAdapter and then reused, so a recreated view keeps the same
     * adapter instance.
     */
    public BaseShelvesAdapter mAdapter;
    public View loadView;
    public View errorView;

    public AbstractShelvesViewModel viewModel;

    public ShelvesFragment() {
    }

    /**
     * getShelvesAdapter is called only while mAdapter is null; later calls return the cached
     * adapter.
     */
    public BaseShelvesAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = getShelvesAdapter();
        }
        return mAdapter;
    }

    public abstract BaseShelvesAdapter getShelvesAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view model is kept when the fragment is attached again, so createViewModel runs once
        // per fragment instance.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
    }

    public abstract AbstractShelvesViewModel createViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shelves, container, false);

        mSwipeRefreshLayout = rootView.findViewById(R.id.srl_shelves_fragment);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorSecondary);
        mSwipeRefreshLayout.setOnRefreshListener(new OnShelvesRefreshListener(this));

        mRecyclerView = rootView.findViewById(R.id.shelvesList);
        // This layout manager is replaced in onViewCreated by one built from the activity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.genre_list_divider));
        mRecyclerView.setNestedScrollingEnabled(true);

        loadView = rootView.findViewById(R.id.loadView);
        emptyView = rootView.findViewById(R.id.empty_view);
        errorView = rootView.findViewById(R.id.errorView);

        View errorRetryButton = errorView.findViewById(R.id.errorRetryBtn);
        errorRetryButton.setOnClickListener(new OnShelvesErrorRetryClickListener(this));

        // The empty layout may have no action button, so the listener is attached only when one is
        // found.
        Button refreshShelfBtn = emptyView.findViewById(R.id.actionButton);
        if (refreshShelfBtn != null) {
            refreshShelfBtn.setOnClickListener(new OnShelvesEmptyActionClickListener(this));
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is shown first, and the screen stays in that state until another show method is
        // called.
        showLoading();
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both observers are bound to getViewLifecycleOwner, so they are removed when the view is
        // destroyed and added again for each new view.
        viewModel.getShelves().observe(getViewLifecycleOwner(), new OnShelvesListObserver(this));
        viewModel.getState().observe(getViewLifecycleOwner(), new OnShelvesStateObserver(this));
    }

    public void refresh() {
        refresh(false);
    }

    /**
     * Shelf items are reloaded first, and then the view model's refresh is requested.
     */
    public void refresh(boolean forceLoad) {
        viewModel.reloadShelvesItems();
        viewModel.refresh();
    }

    public void reloadShelvesItems() {
        viewModel.reloadShelvesItems();
    }

    public void showContent() {
        // Only the swipe layout is null-checked; the other views must already be assigned by
        // onCreateView.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void showError() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void showLoading() {
        // Loading is the only state that hides the swipe layout; the other three states make it
        // visible.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }
}
