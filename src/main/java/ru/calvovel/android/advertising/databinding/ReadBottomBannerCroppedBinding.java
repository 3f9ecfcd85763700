/*
 * Wraps the read_bottom_banner_cropped layout, whose LinearLayout root is the only view it holds.
 * inflate creates the view and hands it to bind, which only checks for null and casts, since no
 * child views are required.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.advertising.R;

public final class ReadBottomBannerCroppedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ReadBottomBannerCroppedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; attaching is done
        // afterwards by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.read_bottom_banner_cropped, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadBottomBannerCroppedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ReadBottomBannerCroppedBinding((LinearLayout) rootView);
    }
}
