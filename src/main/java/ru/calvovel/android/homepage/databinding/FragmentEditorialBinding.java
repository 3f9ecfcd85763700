/*
 * Binds the editorial tab layout to typed references: inflate() inflates the layout and hands the
 * root to bind(), which looks up each required child and builds the binding, or throws naming the
 * first missing id. The three error panels are wrapped in their own nested bindings, while the
 * progress bar and recycler are kept as plain views.
 */
package ru.calvovel.android.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.ViewNoConnectionErrorBinding;
import ru.calvovel.android.commons.databinding.ViewNoContentErrorBinding;
import ru.calvovel.android.commons.databinding.ViewServerErrorBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.homepage.R;

public final class FragmentEditorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the same view as root; bind() passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout fragmentEditorialRoot;

    /**
     * Nested binding over the included network error view, built from it in bind(); likewise for
     * the two panels below.
     */
    @NonNull
    public final ViewNoConnectionErrorBinding llEditorialTabNetworkError;

    @NonNull
    public final ViewNoContentErrorBinding llEditorialTabNoContentError;

    @NonNull
    public final ViewServerErrorBinding llEditorialTabServerError;

    @NonNull
    public final ProgressBar pbHomepageEditorialTab;

    @NonNull
    public final LimitedVelocityRecyclerView rvHomepageEditorial;

    /**
     * Stores the references with no checks; bind() is the path that guarantees they are present.
     */
    public FragmentEditorialBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout fragmentEditorialRoot,
                                    @NonNull ViewNoConnectionErrorBinding llEditorialTabNetworkError,
                                    @NonNull ViewNoContentErrorBinding llEditorialTabNoContentError,
                                    @NonNull ViewServerErrorBinding llEditorialTabServerError,
                                    @NonNull ProgressBar pbHomepageEditorialTab,
                                    @NonNull LimitedVelocityRecyclerView rvHomepageEditorial) {
        this.root = rootView;
        this.fragmentEditorialRoot = fragmentEditorialRoot;
        this.llEditorialTabNetworkError = llEditorialTabNetworkError;
        this.llEditorialTabNoContentError = llEditorialTabNoContentError;
        this.llEditorialTabServerError = llEditorialTabServerError;
        this.pbHomepageEditorialTab = pbHomepageEditorialTab;
        this.rvHomepageEditorial = rvHomepageEditorial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentEditorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent there is nothing to attach to, so the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // done by hand below, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_editorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorialBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the last lookup, so breaking out of this block leaves it
        // pointing at the first required view not found.
        missingId:
        {
            // The root must itself be a ConstraintLayout; otherwise the cast throws before any
            // child is searched.
            ConstraintLayout fragmentEditorialRoot = (ConstraintLayout) rootView;
            id = R.Id.llEditorialTabNetworkError;
            View llEditorialTabNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (llEditorialTabNetworkError != null) {
                ViewNoConnectionErrorBinding llEditorialTabNetworkErrorBinding = ViewNoConnectionErrorBinding.bind(llEditorialTabNetworkError);
                id = R.Id.llEditorialTabNoContentError;
                View llEditorialTabNoContentError = ViewBindings.findChildViewById(rootView, id);
                if (llEditorialTabNoContentError != null) {
                    ViewNoContentErrorBinding llEditorialTabNoContentErrorBinding = ViewNoContentErrorBinding.bind(llEditorialTabNoContentError);
                    id = R.Id.llEditorialTabServerError;
                    View llEditorialTabServerError = ViewBindings.findChildViewById(rootView, id);
                    if (llEditorialTabServerError != null) {
                        ViewServerErrorBinding llEditorialTabServerErrorBinding = ViewServerErrorBinding.bind(llEditorialTabServerError);
                        id = R.Id.pbHomepageEditorialTab;
                        // ProgressBar and recycler are typed by the generic return of
                        // findChildViewById rather than an explicit cast.
                        ProgressBar pbHomepageEditorialTab = ViewBindings.findChildViewById(rootView, id);
                        if (pbHomepageEditorialTab != null) {
                            id = R.Id.rvHomepageEditorial;
                            LimitedVelocityRecyclerView rvHomepageEditorial = ViewBindings.findChildViewById(rootView, id);
                            if (rvHomepageEditorial != null) {
                                return new FragmentEditorialBinding((ConstraintLayout) rootView, fragmentEditorialRoot, llEditorialTabNetworkErrorBinding, llEditorialTabNoContentErrorBinding, llEditorialTabServerErrorBinding, pbHomepageEditorialTab, rvHomepageEditorial);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, e.g. a missing progress bar leaves id at
            // R.Id.pbHomepageEditorialTab.
            break missingId;
        }
        // The message names the missing view by resource name, for example ending in
        // llEditorialTabServerError when that panel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
