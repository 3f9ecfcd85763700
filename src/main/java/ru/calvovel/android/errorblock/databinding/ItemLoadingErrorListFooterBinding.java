/*
 * Binds the item_loading_error_list_footer layout, a FrameLayout that holds two nested footers.
 * `bind` finds each footer child by id and hands it to that footer binding's own `bind`. The
 * result gives typed access to both the error footer and the loading footer. `inflate` only builds
 * the tree and then takes the same `bind` path.
 */
package ru.calvovel.android.errorblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.LoadMoreErrorFooterBinding;
import ru.calvovel.android.commons.databinding.LoadMoreProgressFooterBinding;
import ru.calvovel.android.errorblock.R;

/** Use this class to access the views in {@link R.layout#item_loading_error_list_footer}. */
public final class ItemLoadingErrorListFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LoadMoreErrorFooterBinding clErrorFooterItem;
    @NonNull
    public final LoadMoreProgressFooterBinding flLoadingFooterItem;

    public ItemLoadingErrorListFooterBinding(
        @NonNull FrameLayout frameLayout,
        @NonNull LoadMoreErrorFooterBinding clErrorFooterItem,
        @NonNull LoadMoreProgressFooterBinding flLoadingFooterItem) {
        this.rootView = frameLayout;
        this.clErrorFooterItem = clErrorFooterItem;
        this.flLoadingFooterItem = flLoadingFooterItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingErrorListFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLoadingErrorListFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so the returned view is the footer itself
        // and not the parent; attachToParent true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.item_loading_error_list_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemLoadingErrorListFooterBinding bind(@NonNull View view) {
        // `id` always holds the id currently being looked up, so a failed lookup can still be
        // named in the error below.
        int id = R.ViewIds.clErrorFooterItem;
        View clErrorFooterItem = ViewBindings.findChildViewById(view, id);
        if (clErrorFooterItem != null) {
            // The error footer is bound as soon as it is found, before the loading footer is
            // looked up.
            LoadMoreErrorFooterBinding loadMoreErrorFooterBinding = LoadMoreErrorFooterBinding.bind(clErrorFooterItem);
            // Example: if clErrorFooterItem is found but flLoadingFooterItem is not, `id` now
            // holds flLoadingFooterItem and the message names it; if the first lookup fails, `id`
            // is never reassigned.
            id = R.ViewIds.flLoadingFooterItem;
            View flLoadingFooterItem = ViewBindings.findChildViewById(view, id);
            if (flLoadingFooterItem != null) {
                LoadMoreProgressFooterBinding loadMoreProgressFooterBinding = LoadMoreProgressFooterBinding.bind(flLoadingFooterItem);
                return new ItemLoadingErrorListFooterBinding((FrameLayout) view, loadMoreErrorFooterBinding, loadMoreProgressFooterBinding);
            }
        }
        // Reached only when one of the two lookups returned null.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
