/*
 * Binds the homepage layout to typed views: inflate() inflates it and passes the root to bind(),
 * which resolves seven required children in a fixed order and builds the binding, or throws naming
 * the first id it could not find. The search field, error container and sections list are Compose
 * hosts, alongside a fragment container, a label image, a search row and a loading recycler.
 */
package ru.calvovel.android.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.homepage.R;

public final class FragmentHomepageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ComposeView composeViewSearchField;

    @NonNull
    public final FragmentContainerView fcvContainer;

    /**
     * Refers to the same view as root; bind() casts the root view for both.
     */
    @NonNull
    public final ConstraintLayout fragmentHomePageRoot;

    @NonNull
    public final ImageView imageViewLabel;

    @NonNull
    public final ComposeView llMainTabErrorContainer;

    @NonNull
    public final LinearLayout llSearchHomePage;

    @NonNull
    public final RecyclerView rvMainPageLoadingRecycler;

    @NonNull
    public final ComposeView sectionsList;

    /**
     * The arguments follow bind()'s lookup order after the root; no null checks happen here,
     * bind() is what guarantees presence.
     */
    public FragmentHomepageBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ComposeView composeViewSearchField,
                                   @NonNull FragmentContainerView fcvContainer,
                                   @NonNull ConstraintLayout fragmentHomePageRoot,
                                   @NonNull ImageView imageViewLabel,
                                   @NonNull ComposeView llMainTabErrorContainer,
                                   @NonNull LinearLayout llSearchHomePage,
                                   @NonNull RecyclerView rvMainPageLoadingRecycler,
                                   @NonNull ComposeView sectionsList) {
        this.root = rootView;
        this.composeViewSearchField = composeViewSearchField;
        this.fcvContainer = fcvContainer;
        this.fragmentHomePageRoot = fragmentHomePageRoot;
        this.imageViewLabel = imageViewLabel;
        this.llMainTabErrorContainer = llMainTabErrorContainer;
        this.llSearchHomePage = llSearchHomePage;
        this.rvMainPageLoadingRecycler = rvMainPageLoadingRecycler;
        this.sectionsList = sectionsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached because there is no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false so the inflater only uses parent for layout params;
        // attaching happens next, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomepageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so when a lookup yields null the break leaves id
        // naming that view.
        missingId:
        {
            id = R.Id.composeViewSearchField;
            // Explicit casts mean a view of the wrong type under a known id throws
            // ClassCastException instead of the missing-view exception.
            ComposeView composeViewSearchField = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeViewSearchField != null) {
                id = R.Id.fcvContainer;
                FragmentContainerView fcvContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                if (fcvContainer != null) {
                    // The root is cast only after the first two lookups succeed, so a root that is
                    // not a ConstraintLayout fails here rather than at the start.
                    ConstraintLayout fragmentHomePageRoot = (ConstraintLayout) rootView;
                    // The layout id is image_view_label while the field is imageViewLabel.
                    id = R.Id.image_view_label;
                    ImageView imageViewLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageViewLabel != null) {
                        id = R.Id.llMainTabErrorContainer;
                        ComposeView llMainTabErrorContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                        if (llMainTabErrorContainer != null) {
                            id = R.Id.llSearchHomePage;
                            LinearLayout llSearchHomePage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llSearchHomePage != null) {
                                id = R.Id.rvMainPageLoadingRecycler;
                                RecyclerView rvMainPageLoadingRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvMainPageLoadingRecycler != null) {
                                    id = R.Id.sectionsList;
                                    ComposeView sectionsList = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                    if (sectionsList != null) {
                                        return new FragmentHomepageBinding((ConstraintLayout) rootView, composeViewSearchField, fcvContainer, fragmentHomePageRoot, imageViewLabel, llMainTabErrorContainer, llSearchHomePage, rvMainPageLoadingRecycler, sectionsList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on a failed lookup; for example, with everything present but
            // sectionsList, id is R.Id.sectionsList when the break runs.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, so the failing view can be
        // found in the layout by name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
