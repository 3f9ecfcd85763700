/*
 * Binds the homepage_error_block layout to a holder with typed fields. `inflate` builds the view
 * tree and passes it to `bind`. `bind` looks up the retry button by id and wraps it, together with
 * the root cast to LinearLayoutCompat, in an immutable holder.
 */
package ru.calvovel.android.errorblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.errorblock.R;

/** Use this class to access the views in {@link R.layout#homepage_error_block}. */
public final class HomepageErrorBlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final MaterialButton btnHomepageBlockRetry;

    /**
     * Stores the views exactly as given; only `bind` checks that the button exists.
     */
    public HomepageErrorBlockBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.btnHomepageBlockRetry = button;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageErrorBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so the view is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageErrorBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added by hand afterwards, so
        // `inflate` returns the inflated view itself rather than the parent while `root` still
        // supplies layout parameters; attachToParent true requires a non-null root.
        View view = layoutInflater.inflate(R.layout.homepage_error_block, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomepageErrorBlockBinding bind(@NonNull View view) {
        // Only the children of `view` are searched; if the button is absent no holder can be
        // built.
        MaterialButton btnHomepageBlockRetry = (MaterialButton) ViewBindings.findChildViewById(view, R.ViewIds.btnHomepageBlockRetry);
        if (btnHomepageBlockRetry != null) {
            return new HomepageErrorBlockBinding((LinearLayoutCompat) view, btnHomepageBlockRetry);
        }
        // The error names the missing id by its resource name instead of its number.
        final String missingId = view.getResources().getResourceName(R.ViewIds.btnHomepageBlockRetry);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
