/*
 * View binding for the recommendations banner list item, whose layout root is itself a
 * ComposeView. bind casts the given view and stores it as both the root and composeContainer.
 * inflate builds the layout, optionally attaches it, and then binds it.
 */
package ru.calvovel.android.booklist.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.booklist.ui.R;

public final class ListItemRecommedationsBannerBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeContainer;
    @NonNull
    public final ComposeView rootView;

    /**
     * When built by bind, both arguments are the same view; the first becomes rootView and the
     * second becomes composeContainer.
     */
    public ListItemRecommedationsBannerBinding(@NonNull ComposeView composeView, @NonNull ComposeView composeView2) {
        this.rootView = composeView;
        this.composeContainer = composeView2;
    }

    @NonNull
    public static ListItemRecommedationsBannerBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView. A root that is not a
        // ComposeView throws ClassCastException at the cast.
        if (view != null) {
            ComposeView composeView = (ComposeView) view;
            return new ListItemRecommedationsBannerBinding(composeView, composeView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ListItemRecommedationsBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemRecommedationsBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_recommedations_banner, viewGroup, false);
        // Passing z true with a null parent makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ComposeView getRoot() {
        return this.rootView;
    }
}
