/*
 * View binding for the store banner list item layout, holding the root CardView and three required
 * children: the advertising marking text, the image and the progress bar. inflate inflates the
 * layout and hands the result to bind. bind looks up each child by id and fails with a
 * NullPointerException that names the first missing view.
 */
package ru.calvovel.android.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.banner.R;

public final class StoreListitemBannerBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final TextView bannerAdvertisingMarking;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialProgressBar progress;

    public StoreListitemBannerBinding(@NonNull CardView root, @NonNull TextView bannerAdvertisingMarking, @NonNull ImageView imageView, @NonNull MaterialProgressBar progress) {
        this.root = root;
        this.bannerAdvertisingMarking = bannerAdvertisingMarking;
        this.imageView = imageView;
        this.progress = progress;
    }

    
    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    
    @NonNull
    public static StoreListitemBannerBinding bind(@NonNull View view) {
        String resourceName;

        // id is updated before each lookup, so on failure it still holds the id of the view that
        // was not found. Lookups run in the order marking, image, progress.
        int id = R.BannerViewIds.bannerAdvertisingMarking;
        TextView markingView = ViewBindings.findChildViewById(view, id);
        if (markingView != null) {
            id = R.BannerViewIds.imageView;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.BannerViewIds.progress;
                MaterialProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    // The root is cast to CardView, so the layout's root element must be a
                    // CardView or this throws ClassCastException.
                    return new StoreListitemBannerBinding((CardView) view, markingView, image, progressBar);
                }
            }
        }

        // Only reached when a lookup returned null.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    @NonNull
    public static StoreListitemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated without parent layout params and is not attached to
        // anything.
        return inflate(inflater, (ViewGroup) null, false);
    }

    
    @NonNull
    public static StoreListitemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching is done here by hand. If attachToParent is true
        // while parent is null, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.store_listitem_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
