/*
 * Binds the activity_compose_reader layout: three FrameLayout containers and a ComposeView, all
 * under a ConstraintLayout root. inflate produces the root and hands it to bind, which resolves
 * each child by id and builds the binding. getRoot returns that same root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ActivityComposeReaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flBottomBanner;

    @NonNull
    public final FrameLayout flTopBanner;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ComposeView readerComposeRoot;

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityComposeReaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBottomBanner, @NonNull FrameLayout flTopBanner, @NonNull FrameLayout fragmentContainer, @NonNull ComposeView readerComposeRoot) {
        this.rootView = rootView;
        this.flBottomBanner = flBottomBanner;
        this.flTopBanner = flTopBanner;
        this.fragmentContainer = fragmentContainer;
        this.readerComposeRoot = readerComposeRoot;
    }

    @NonNull
    public static ActivityComposeReaderBinding bind(@NonNull View view) {
        // Lookups go bottom banner, top banner, fragment container, then compose root. Each one is
        // required, and the first absent view ends the chain.
        int resId = R.ViewIds.fl_bottom_banner;
        FrameLayout flBottomBanner = (FrameLayout) ViewBindings.findChildViewById(view, resId);
        if (flBottomBanner != null) {
            resId = R.ViewIds.fl_top_banner;
            FrameLayout flTopBanner = (FrameLayout) ViewBindings.findChildViewById(view, resId);
            if (flTopBanner != null) {
                resId = R.ViewIds.fragment_container;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, resId);
                if (fragmentContainer != null) {
                    resId = R.ViewIds.reader_compose_root;
                    ComposeView readerComposeRoot = (ComposeView) ViewBindings.findChildViewById(view, resId);
                    if (readerComposeRoot != null) {
                        // All four children are present; the root must be a ConstraintLayout for
                        // this cast to succeed.
                        return new ActivityComposeReaderBinding((ConstraintLayout) view, flBottomBanner, flTopBanner, fragmentContainer, readerComposeRoot);
                    }
                }
            }
        }
        // resId still holds the id of the failed lookup. For example, if both banners were found
        // but fragment_container was not, the message names exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static ActivityComposeReaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityComposeReaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater size the root from the
        // parent's layout parameters without adding it. addView below adds the root only when
        // attachToParent is true, which therefore needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_compose_reader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
