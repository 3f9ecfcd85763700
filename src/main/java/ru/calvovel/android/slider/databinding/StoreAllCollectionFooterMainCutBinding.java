/*
 * Gives typed access to a footer layout holding a FrameLayout root, an AppCompatImageView and a
 * TextView. inflate builds the layout and delegates to bind. bind finds the two children by ID and
 * returns the holder once both exist; otherwise it throws with the missing ID's resource name.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class StoreAllCollectionFooterMainCutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * bind sets this to the root FrameLayout itself rather than a child, so it and rootView are
     * the same object when built by bind.
     */
    @NonNull
    public final FrameLayout loadMore;

    @NonNull
    public final AppCompatImageView moreBooksImage;

    @NonNull
    public final TextView tvBookText;

    public StoreAllCollectionFooterMainCutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadMore, @NonNull AppCompatImageView moreBooksImage,
            @NonNull TextView tvBookText) {
        this.rootView = rootView;
        this.loadMore = loadMore;
        this.moreBooksImage = moreBooksImage;
        this.tvBookText = tvBookText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreAllCollectionFooterMainCutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreAllCollectionFooterMainCutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added with addView when attachToParent is true,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.store_all_collection_footer_main_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreAllCollectionFooterMainCutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting the root first means a non-FrameLayout root throws ClassCastException rather
            // than a missing-view error.
            final FrameLayout loadMore = (FrameLayout) rootView;

            id = R.id.more_books_image;
            AppCompatImageView moreBooksImage = ViewBindings.findChildViewById(rootView, id);
            if (moreBooksImage == null) {
                break missingId;
            }

            // Reached only after the image was found, so a missing tvBookText is reported only
            // when the image exists.
            id = R.id.tvBookText;
            TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
            if (tvBookText == null) {
                break missingId;
            }

            return new StoreAllCollectionFooterMainCutBinding((FrameLayout) rootView, loadMore,
                    moreBooksImage, tvBookText);
        }
        // Reached when a required child view is missing; id holds the missing view's ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
