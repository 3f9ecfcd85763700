/*
 * Binds the fragment_news layout to its two required children, an AutofitRecyclerView list and a
 * SwipeRefreshLayout, under a CoordinatorLayout root. inflate creates the tree and passes it to
 * bind. bind looks both views up and throws, naming the first one not found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AutofitRecyclerView newsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentNewsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AutofitRecyclerView newsList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.newsList = newsList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. When attachToParent is true, the non-null parent receives
        // it through addView; otherwise the caller must attach it.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // newsList is checked before swipeRefreshLayout, so if both are absent the exception
            // names newsList.
            id = R.id.newsList;
            AutofitRecyclerView newsList = rootView.findViewById(id);
            if (newsList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Every field is non-null at this point, and the root must be a CoordinatorLayout for
            // the cast to succeed.
            return new FragmentNewsBinding((CoordinatorLayout) rootView, newsList,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
