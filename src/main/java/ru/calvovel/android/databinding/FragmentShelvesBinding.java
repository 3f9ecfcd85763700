/*
 * Wraps the inflated shelves screen so callers reach its list and its swipe-to-refresh container
 * through typed fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each required child by id and either builds the binding
 * or throws, naming the first id it did not find. The binding holds only final references, so it
 * reflects the view tree as it was when bind ran.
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
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentShelvesBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LimitedVelocityRecyclerView shelvesList;

    @NonNull
    public final SwipeRefreshLayout srlShelvesFragment;

    public FragmentShelvesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LimitedVelocityRecyclerView shelvesList,
            @NonNull SwipeRefreshLayout srlShelvesFragment) {
        this.rootView = rootView;
        this.shelvesList = shelvesList;
        this.srlShelvesFragment = srlShelvesFragment;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShelvesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShelvesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build the root's layout
        // params from it, while attaching happens separately below; attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shelves, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShelvesBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding that lookup's id, so
        // the exception after it names the first missing view; for example, if shelvesList is
        // found but srl_shelves_fragment is not, the message ends with the resource name of
        // srl_shelves_fragment.
        missingId: {
            id = R.id.shelvesList;
            LimitedVelocityRecyclerView shelvesList = (LimitedVelocityRecyclerView) rootView.findViewById(id);
            if (shelvesList == null) {
                break missingId;
            }

            id = R.id.srl_shelves_fragment;
            SwipeRefreshLayout srlShelvesFragment = (SwipeRefreshLayout) rootView.findViewById(id);
            if (srlShelvesFragment == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a CoordinatorLayout; any other
            // root type fails with ClassCastException rather than the missing-id error.
            return new FragmentShelvesBinding((CoordinatorLayout) rootView, shelvesList,
                    srlShelvesFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
