/*
 * Binds the views of the fragment_read_goal layout to typed final fields: the app bar with its
 * collapsing toolbar and toolbar, the call-to-action block with its cover image, texts and two
 * buttons, the list, a spacer and the nested screenshot-helper binding. inflate always hands the
 * inflated root to bind. bind checks the required children one by one in a fixed order and builds
 * the binding only when every lookup has succeeded; otherwise it throws with the name of the first
 * id it could not find. One field is filled from the root itself rather than from a lookup.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.calvovel.android.selvenix.R;

/**
 * Holds every view of fragment_read_goal reached by id; the root itself is exposed twice, as
 * rootView and as selveNixFragmentRoot, so both fields refer to the same FrameLayout.
 */
public final class FragmentSelveNixBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnSelveNixFindBooks;

    @NonNull
    public final Button btnSelveNixKeepReading;

    @NonNull
    public final ConstraintLayout clCallToAction;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ImageView ivSelveNixCallToActionBookCover;

    /**
     * Filled in bind by casting the root, so there is no id lookup and no missing-view check for
     * it.
     */
    @NonNull
    public final FrameLayout selveNixFragmentRoot;

    @NonNull
    public final RecyclerView rwSelveNix;

    /**
     * Holds the binding made from the child under the screenshotHelper id, not that child view
     * directly.
     */
    @NonNull
    public final ScreenshotHelperBinding screenshotHelper;

    /**
     * Typed only as View, so any view class under the spacer id satisfies the lookup.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final Toolbar toolbarSelveNix;

    @NonNull
    public final TextView tvSelveNixCallToActionArtAuthor;

    @NonNull
    public final TextView tvSelveNixCallToActionArtTitle;

    public FragmentSelveNixBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull Button btnSelveNixFindBooks, @NonNull Button btnSelveNixKeepReading,
            @NonNull ConstraintLayout clCallToAction, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ImageView ivSelveNixCallToActionBookCover, @NonNull FrameLayout selveNixFragmentRoot,
            @NonNull RecyclerView rwSelveNix, @NonNull ScreenshotHelperBinding screenshotHelper,
            @NonNull View spacer, @NonNull Toolbar toolbarSelveNix,
            @NonNull TextView tvSelveNixCallToActionArtAuthor, @NonNull TextView tvSelveNixCallToActionArtTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSelveNixFindBooks = btnSelveNixFindBooks;
        this.btnSelveNixKeepReading = btnSelveNixKeepReading;
        this.clCallToAction = clCallToAction;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.ivSelveNixCallToActionBookCover = ivSelveNixCallToActionBookCover;
        this.selveNixFragmentRoot = selveNixFragmentRoot;
        this.rwSelveNix = rwSelveNix;
        this.screenshotHelper = screenshotHelper;
        this.spacer = spacer;
        this.toolbarSelveNix = toolbarSelveNix;
        this.tvSelveNixCallToActionArtAuthor = tvSelveNixCallToActionArtAuthor;
        this.tvSelveNixCallToActionArtTitle = tvSelveNixCallToActionArtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelveNixBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelveNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own root rather than the parent.
        // Attaching, when asked for, happens through addView after inflation.
        View root = inflater.inflate(R.layout.fragment_read_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelveNixBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order, and id is reassigned before each one, so it always
            // names the view currently being checked.
            id = R.ViewIds.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.ViewIds.btnSelveNixFindBooks;
            Button btnSelveNixFindBooks = ViewBindings.findChildViewById(rootView, id);
            if (btnSelveNixFindBooks == null) {
                break missingId;
            }

            id = R.ViewIds.btnSelveNixKeepReading;
            Button btnSelveNixKeepReading = ViewBindings.findChildViewById(rootView, id);
            if (btnSelveNixKeepReading == null) {
                break missingId;
            }

            id = R.ViewIds.clCallToAction;
            ConstraintLayout clCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (clCallToAction == null) {
                break missingId;
            }

            id = R.ViewIds.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.ViewIds.ivSelveNixCallToActionBookCover;
            ImageView ivSelveNixCallToActionBookCover = ViewBindings.findChildViewById(rootView, id);
            if (ivSelveNixCallToActionBookCover == null) {
                break missingId;
            }

            // Needs no id and cannot be missing. It only requires the root to be a FrameLayout, or
            // the cast throws ClassCastException.
            FrameLayout selveNixFragmentRoot = (FrameLayout) rootView;

            id = R.ViewIds.rwSelveNix;
            RecyclerView rwSelveNix = ViewBindings.findChildViewById(rootView, id);
            if (rwSelveNix == null) {
                break missingId;
            }

            id = R.ViewIds.screenshotHelper;
            View screenshotHelper = ViewBindings.findChildViewById(rootView, id);
            if (screenshotHelper == null) {
                break missingId;
            }
            // Built only after its view is found. If a later lookup fails, this nested binding is
            // dropped along with the other locals.
            ScreenshotHelperBinding binding_screenshotHelper = ScreenshotHelperBinding.bind(screenshotHelper);

            id = R.ViewIds.spacer;
            // Each lookup's result is cast to the variable's type on assignment. A view of another
            // class under the id throws ClassCastException instead of counting as missing.
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.ViewIds.toolbarSelveNix;
            Toolbar toolbarSelveNix = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSelveNix == null) {
                break missingId;
            }

            id = R.ViewIds.tvSelveNixCallToActionArtAuthor;
            TextView tvSelveNixCallToActionArtAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvSelveNixCallToActionArtAuthor == null) {
                break missingId;
            }

            id = R.ViewIds.tvSelveNixCallToActionArtTitle;
            TextView tvSelveNixCallToActionArtTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelveNixCallToActionArtTitle == null) {
                break missingId;
            }

            // The same root is passed twice: once as the binding root and once as
            // selveNixFragmentRoot.
            return new FragmentSelveNixBinding((FrameLayout) rootView, appBar, btnSelveNixFindBooks,
                    btnSelveNixKeepReading, clCallToAction, collapsingToolbarLayout, ivSelveNixCallToActionBookCover,
                    selveNixFragmentRoot, rwSelveNix, binding_screenshotHelper, spacer, toolbarSelveNix,
                    tvSelveNixCallToActionArtAuthor, tvSelveNixCallToActionArtTitle);
        }
        // For example, if every view through rwSelveNix is found but screenshotHelper is not, id
        // holds the screenshotHelper id, and the exception message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
