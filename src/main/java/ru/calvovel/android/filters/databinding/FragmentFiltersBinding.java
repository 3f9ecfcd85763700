/*
 * Binds the filters fragment layout to typed view fields. inflate builds the tree from
 * fragment_filters and optionally attaches it to a parent, then hands it to bind. bind looks up
 * each required child by ID and fails fast with a NullPointerException naming the first one it
 * cannot find. The passed view is itself cast to ConstraintLayout rather than looked up, so
 * rootView and fragmentFiltersRoot hold the same object.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.design.button.MultiLabelButton;
import ru.calvovel.android.filters.R;

public final class FragmentFiltersBinding implements ViewBinding {
    @NonNull
    public final MultiLabelButton buttonShowresults;
    @NonNull
    public final FrameLayout flButtonContainer;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FrameLayout loadingView;
    /**
     * Same instance as rootView, because bind passes the cast root view for both parameters.
     */
    @NonNull
    public final ConstraintLayout fragmentFiltersRoot;
    @NonNull
    public final RecyclerView rvFilters;
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final TextView tvFilterScreenTitle;

    public FragmentFiltersBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MultiLabelButton multiLabelButton, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout2, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.buttonShowresults = multiLabelButton;
        this.flButtonContainer = frameLayout;
        this.fragmentFiltersRoot = constraintLayout2;
        this.ivClose = imageView;
        this.loadingView = frameLayout2;
        this.rvFilters = recyclerView;
        this.toolbarDivider = view;
        this.tvFilterScreenTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_filters, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFiltersBinding bind(@NonNull View view) {
        // Holds the ID of the first missing child so the exception can name it.
        int i;
        // Lookups run in order: buttonShowresults, flButtonContainer, ivClose, loadingView,
        // rvFilters, toolbarDivider, tvFilterScreenTitle. If both ivClose and rvFilters are
        // absent, the message names only ivClose.
        MultiLabelButton multiLabelButton = (MultiLabelButton) ViewBindings.findChildViewById(view, R.id.buttonShowresults);
        if (multiLabelButton != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flButtonContainer);
            if (frameLayout != null) {
                // The root must itself be a ConstraintLayout, otherwise this throws
                // ClassCastException instead of the missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (imageView != null) {
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.loadingView);
                    if (frameLayout2 != null) {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFilters);
                        if (recyclerView != null) {
                            // Kept as a plain View, so any view type with this ID satisfies the
                            // binding.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbarDivider);
                            if (findChildViewById != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilterScreenTitle);
                                if (textView != null) {
                                    return new FragmentFiltersBinding(constraintLayout, multiLabelButton, frameLayout, constraintLayout, imageView, frameLayout2, recyclerView, findChildViewById, textView);
                                }
                                i = R.id.tvFilterScreenTitle;
                            } else {
                                i = R.id.toolbarDivider;
                            }
                        } else {
                            i = R.id.rvFilters;
                        }
                    } else {
                        i = R.id.loadingView;
                    }
                } else {
                    i = R.id.ivClose;
                }
            } else {
                i = R.id.flButtonContainer;
            }
        } else {
            i = R.id.buttonShowresults;
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
