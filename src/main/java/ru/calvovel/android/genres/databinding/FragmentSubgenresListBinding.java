/*
 * Binds the subgenre list screen from fragment_subgenres_list, whose ConstraintLayout root holds
 * error and loading views plus a LimitedVelocityRecyclerView. inflate creates the tree and passes
 * it to bind. bind resolves the children, binds the error and loading children with their own
 * binding classes, and builds the object whose getRoot returns the root. fragmentSubGenresListRoot
 * and rootView are the same view.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.genres.R;

public final class FragmentSubgenresListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NoConnectionViewBinding errorView;

    @NonNull
    public final ConstraintLayout fragmentSubGenresListRoot;

    @NonNull
    public final LoadingViewBinding loadView;

    @NonNull
    public final LimitedVelocityRecyclerView rvSubgenresList;

    public FragmentSubgenresListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull NoConnectionViewBinding errorView,
                                         @NonNull ConstraintLayout fragmentSubGenresListRoot,
                                         @NonNull LoadingViewBinding loadView,
                                         @NonNull LimitedVelocityRecyclerView rvSubgenresList) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.fragmentSubGenresListRoot = fragmentSubGenresListRoot;
        this.loadView = loadView;
        this.rvSubgenresList = rvSubgenresList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubgenresListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubgenresListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflation is always detached. The optional attach happens afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_subgenres_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubgenresListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed check falls out of the nested ifs to the break, leaving id set to the child
        // that could not be found.
        missingId:
        {
            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                NoConnectionViewBinding binding_errorView = NoConnectionViewBinding.bind(errorView);
                // The root is cast instead of looked up, because it is the
                // fragmentSubGenresListRoot view. Another root type throws ClassCastException.
                ConstraintLayout fragmentSubGenresListRoot = (ConstraintLayout) rootView;
                id = R.id.loadView;
                View loadView = ViewBindings.findChildViewById(rootView, id);
                if (loadView != null) {
                    LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);
                    id = R.id.rv_subgenres_list;
                    LimitedVelocityRecyclerView rvSubgenresList = ViewBindings.findChildViewById(rootView, id);
                    if (rvSubgenresList != null) {
                        return new FragmentSubgenresListBinding((ConstraintLayout) rootView, binding_errorView,
                                fragmentSubGenresListRoot, binding_loadView, rvSubgenresList);
                    }
                }
            }
            break missingId;
        }
        // Example: if errorView and loadView exist but rv_subgenres_list does not, id is
        // R.id.rv_subgenres_list and the message carries its resource name. errorView is checked
        // first, so its absence is reported even when later children are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
