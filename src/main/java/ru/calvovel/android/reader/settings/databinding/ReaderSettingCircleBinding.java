/*
 * Binds a circle item: a FrameLayout root wrapping one ImageView. The inflate overloads inflate
 * the layout and may add it to a parent, then call bind. bind looks up the image by ID and either
 * returns the holder or throws, naming the image's resource.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingCircleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView circleImage;

    public ReaderSettingCircleBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView circleImage) {
        this.rootView = rootView;
        this.circleImage = circleImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderSettingCircleBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // With only one lookup, the break path can only be reached for circle_image. The message
        // always names that ID.
        missingId: {
            id = R.ViewIds.circle_image;



            ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
            if (circleImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; otherwise a
            // ClassCastException is thrown.
            return new ReaderSettingCircleBinding((FrameLayout) rootView, circleImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReaderSettingCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderSettingCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is added to it below when requested, so
        // bind always gets the circle root.
        View root = inflater.inflate(R.layout.reader_setting_circle, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
