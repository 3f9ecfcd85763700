/*
 * View binding for the image item layout: a LinearLayout root holding an image view and a caption
 * text view. inflate() inflates without attaching, optionally adds the view to the parent, and
 * bind() resolves both children by id.
 */
package ru.calvovel.android.editorjskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.editorjskit.R;

public final class ItemImageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView tvImageCaption;

    public ItemImageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvImageCaption) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvImageCaption = tvImageCaption;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemImageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemImageBinding.bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        int id;
        // The image view is looked up first; if it is missing, the caption is never searched and
        // the image id is the one reported.
        int id2 = R.Id.imageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id2);
        if (imageView != null) {
            int id3 = R.Id.tvImageCaption;
            AppCompatTextView tvImageCaption = ViewBindings.findChildViewById(rootView, id3);
            if (tvImageCaption != null) {
                // The root is cast to LinearLayout only after both children are found, so a
                // wrongly typed root throws ClassCastException only at this point.
                return new ItemImageBinding((LinearLayout) rootView, imageView, tvImageCaption);
            }
            id = id3;
        } else {
            id = id2;
        }
        // The missing id is converted to its resource name to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
