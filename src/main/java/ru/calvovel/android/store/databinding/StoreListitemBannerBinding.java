/*
 * Binds the store_listitem_banner layout, a CardView root containing an ImageView and a
 * MaterialProgressBar, to typed fields. Callers get a binding through inflate or bind. bind looks
 * up the image first and the progress bar second, and returns only when both exist; otherwise it
 * throws with the missing id's resource name.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.store.R;

public final class StoreListitemBannerBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialProgressBar progress;

    public StoreListitemBannerBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
            @NonNull MaterialProgressBar progress) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreListitemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListitemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; when attachToParent is true, the root is added to parent next,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.store_listitem_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListitemBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progress;
            // Assigning to MaterialProgressBar casts the found view, so this id must name that
            // widget type or a ClassCastException follows.
            MaterialProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // The root must be a CardView for this cast to succeed.
            return new StoreListitemBannerBinding((CardView) rootView, imageView, progress);
        }
        // For example, with the image present but no progress view, id is still R.id.progress here
        // and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
