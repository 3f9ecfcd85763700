/*
 * Binds the store_main_fragment layout: a FrameLayout root holding a swipe-refresh container, the
 * main tab's LimitedVelocityRecyclerView and a nested no-connection view. The nested view is not
 * kept as a raw View. bind finds it by id and wraps it in its own StoreNoConnectionViewBinding, so
 * its inner children are reached through that nested binding. A binding bind returns has all three
 * parts set; otherwise bind throws, naming the first id it could not find.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.store.R;

public final class StoreMainFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the nested binding built from the view found under mainTabConnectionError, not that
     * view itself.
     */
    @NonNull
    public final StoreNoConnectionViewBinding mainTabConnectionError;

    @NonNull
    public final LimitedVelocityRecyclerView mainTabList;

    @NonNull
    public final SwipeRefreshLayout srlStoreMainTab;

    public StoreMainFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull StoreNoConnectionViewBinding mainTabConnectionError,
            @NonNull LimitedVelocityRecyclerView mainTabList,
            @NonNull SwipeRefreshLayout srlStoreMainTab) {
        this.rootView = rootView;
        this.mainTabConnectionError = mainTabConnectionError;
        this.mainTabList = mainTabList;
        this.srlStoreMainTab = srlStoreMainTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; with attachToParent true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.store_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreMainFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.mainTabConnectionError;
            View mainTabConnectionError = rootView.findViewById(id);
            if (mainTabConnectionError == null) {
                break missingId;
            }
            // The nested bind runs before mainTabList is looked up, so any exception it throws
            // propagates from here and the remaining lookups never happen.
            StoreNoConnectionViewBinding binding_mainTabConnectionError = StoreNoConnectionViewBinding.bind(mainTabConnectionError);

            id = R.id.mainTabList;
            LimitedVelocityRecyclerView mainTabList = rootView.findViewById(id);
            if (mainTabList == null) {
                break missingId;
            }

            id = R.id.srl_store_main_tab;
            SwipeRefreshLayout srlStoreMainTab = rootView.findViewById(id);
            if (srlStoreMainTab == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, and the nested binding, not the raw view, is
            // passed to the constructor.
            return new StoreMainFragmentBinding((FrameLayout) rootView,
                    binding_mainTabConnectionError, mainTabList, srlStoreMainTab);
        }
        // Only a missing lookup at this level reaches here, and id names the one that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
