/*
 * Holds typed references to a footer layout: a FrameLayout root, an AppCompatImageView and a
 * TextView. Both inflate overloads build the views from the layout resource and pass the root to
 * bind. bind looks up the two children by ID and either returns the holder or throws, naming the
 * first ID not found.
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

public final class StoreAllCollectionFooterMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Not a child: bind fills it with the root itself, so when built by bind it and rootView are
     * one FrameLayout.
     */
    @NonNull
    public final FrameLayout loadMore;

    @NonNull
    public final AppCompatImageView moreBooksImage;

    @NonNull
    public final TextView tvBookText;

    public StoreAllCollectionFooterMainBinding(@NonNull FrameLayout rootView,
                                               @NonNull FrameLayout loadMore,
                                               @NonNull AppCompatImageView moreBooksImage,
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
    public static StoreAllCollectionFooterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreAllCollectionFooterMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below does, so attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.store_all_collection_footer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreAllCollectionFooterMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a FrameLayout fails here with ClassCastException before any child
            // is searched for.
            final FrameLayout loadMore = (FrameLayout) rootView;

            // id is set before each lookup so the error names the child searched for last; if both
            // children are absent, more_books_image is reported because it is checked first.
            id = R.id.more_books_image;
            AppCompatImageView moreBooksImage = ViewBindings.findChildViewById(rootView, id);
            if (moreBooksImage == null) {
                break missingId;
            }

            id = R.id.tvBookText;
            TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
            if (tvBookText == null) {
                break missingId;
            }

            return new StoreAllCollectionFooterMainBinding((FrameLayout) rootView, loadMore,
                    moreBooksImage, tvBookText);
        }
        // Reached when a required child view is missing; id holds the missing view's ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
