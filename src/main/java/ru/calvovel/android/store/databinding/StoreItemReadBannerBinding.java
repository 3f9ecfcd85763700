/*
 * Holds typed references to the store_item_read_banner layout's root, its button, its image and
 * two text views. inflate builds the layout and passes the root to bind. bind finds the four
 * children by id and throws, naming the first missing id, so a binding it returns has every field
 * set. The root is kept as a plain View and bind applies no cast, so any root type is accepted.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.store.R;

public final class StoreItemReadBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialButton btnApp;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    public StoreItemReadBannerBinding(@NonNull View rootView, @NonNull MaterialButton btnApp,
            @NonNull ImageView image, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.btnApp = btnApp;
        this.image = image;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemReadBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemReadBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred: the parent only supplies layout parameters here, and the root is
        // added below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.store_item_read_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnApp, image, textView5 and textView6 in that order; the first null ends the labeled
     * block and leads to the exception below.
     */
    @NonNull
    public static StoreItemReadBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_app;
            MaterialButton btnApp = rootView.findViewById(id);
            if (btnApp == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            // rootView goes in without a cast because the field is declared as View.
            return new StoreItemReadBannerBinding(rootView, btnApp, image, textView5, textView6);
        }
        // id still holds the failed lookup's id, which is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
