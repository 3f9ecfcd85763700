/*
 * Wraps the inflated listen_bottom_banner_cropped layout, holding only its root LinearLayout. The
 * inflate overloads build the view hierarchy and pass it to bind, which checks the view for null
 * and casts it; no child views are looked up, so any layout with a LinearLayout root binds.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;

public final class ListenBottomBannerCroppedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ListenBottomBannerCroppedBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListenBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListenBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it. Attaching happens
        // in the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.listen_bottom_banner_cropped, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListenBottomBannerCroppedBinding bind(@NonNull View rootView) {

      Objects.requireNonNull(rootView, "rootView");

      // A root of any other type fails here with ClassCastException.
      return new ListenBottomBannerCroppedBinding((LinearLayout) rootView);
    }
}
