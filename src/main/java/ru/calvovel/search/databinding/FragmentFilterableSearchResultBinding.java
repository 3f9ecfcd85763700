/*
 * Wraps the fragment_filterable_search_result layout in typed fields: a CoordinatorLayout root
 * plus the fast-filter holder, filters button, fast-filter and result lists, and filter counter.
 * inflate creates the tree without attaching it, adds it to the parent only when asked, and passes
 * the root to bind. bind finds five required children by ID, in a fixed order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.search.R;

public final class FragmentFilterableSearchResultBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clFastFiltersHolder;

    @NonNull
    public final TextView filtersButton;

    /**
     * Same view as rootView, taken from the root itself in bind rather than found by ID.
     */
    @NonNull
    public final CoordinatorLayout fragmentSearchResultRoot;

    @NonNull
    public final RecyclerView rvFastFilters;

    @NonNull
    public final AutofitRecyclerView rvSearchresults;

    @NonNull
    public final TextView tvFiltersCounter;

    public FragmentFilterableSearchResultBinding(@NonNull CoordinatorLayout rootView,
                                                 @NonNull ConstraintLayout clFastFiltersHolder,
                                                 @NonNull TextView filtersButton,
                                                 @NonNull CoordinatorLayout fragmentSearchResultRoot,
                                                 @NonNull RecyclerView rvFastFilters,
                                                 @NonNull AutofitRecyclerView rvSearchresults,
                                                 @NonNull TextView tvFiltersCounter) {
        this.rootView = rootView;
        this.clFastFiltersHolder = clFastFiltersHolder;
        this.filtersButton = filtersButton;
        this.fragmentSearchResultRoot = fragmentSearchResultRoot;
        this.rvFastFilters = rvFastFilters;
        this.rvSearchresults = rvSearchresults;
        this.tvFiltersCounter = tvFiltersCounter;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterableSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterableSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the explicit addView below does that when requested, so parent
        // may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_filterable_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterableSearchResultBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error raised after the block names the exact ID that
        // was not found.
        int id;
        missingId: {
            id = R.ViewIds.clFastFiltersHolder;
            ConstraintLayout clFastFiltersHolder = ViewBindings.findChildViewById(rootView, id);
            if (clFastFiltersHolder == null) {
                break missingId;
            }

            id = R.ViewIds.filtersButton;
            TextView filtersButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersButton == null) {
                break missingId;
            }

            // Cast without a check: a root of another type throws ClassCastException, and only
            // after the first two lookups have succeeded.
            CoordinatorLayout fragmentSearchResultRoot = (CoordinatorLayout) rootView;

            id = R.ViewIds.rvFastFilters;
            RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvFastFilters == null) {
                break missingId;
            }

            id = R.ViewIds.rvSearchresults;
            AutofitRecyclerView rvSearchresults = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchresults == null) {
                break missingId;
            }

            id = R.ViewIds.tvFiltersCounter;
            TextView tvFiltersCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvFiltersCounter == null) {
                break missingId;
            }

            // Reached only when all five lookups found views; the root is passed twice, once as
            // rootView and once as fragmentSearchResultRoot.
            return new FragmentFilterableSearchResultBinding((CoordinatorLayout) rootView, clFastFiltersHolder,
                    filtersButton, fragmentSearchResultRoot, rvFastFilters, rvSearchresults, tvFiltersCounter);
        }
        // Runs only after a break out of the labeled block, since that block always returns
        // otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
